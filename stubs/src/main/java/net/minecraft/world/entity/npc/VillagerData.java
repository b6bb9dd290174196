// Stand-in for Minecraft's VillagerData: type, profession and level.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerType m_35560_, VillagerProfession m_35571_, int level) { }
