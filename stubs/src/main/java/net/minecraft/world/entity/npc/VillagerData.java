// Stand-in for Minecraft's VillagerData.
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerType type, VillagerProfession profession, int level) {
    public VillagerType m_35560_() { return type; }

    public VillagerProfession m_35571_() { return profession; }
}
