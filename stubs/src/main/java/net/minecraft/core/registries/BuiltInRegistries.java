// Stand-in for Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;

public class BuiltInRegistries {
    public static final Registry<Item> f_257033_ = new Registry<>();
    public static final Registry<VillagerType> f_256934_ = new Registry<>();
    public static final Registry<Enchantment> f_256876_ = new Registry<>();
    public static final Registry<Potion> f_256980_ = new Registry<>();
}
