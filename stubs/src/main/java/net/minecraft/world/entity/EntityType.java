// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Villager> VILLAGER = new EntityType<>();
    public static final EntityType<Player> PLAYER = new EntityType<>();
}
