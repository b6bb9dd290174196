// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.level.levelgen.feature.Feature;

public class ForgeRegistries {
    public static final Registry<Feature<?>> FEATURES = new Registry<>();
    public static final Registry<VillagerProfession> VILLAGER_PROFESSIONS = new Registry<>();
}
