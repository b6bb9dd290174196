// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public abstract class Entity {
    protected RandomSource f_19796_ = new RandomSource(System.nanoTime());
    private final Level level;
    protected BlockPos position = new BlockPos(0, 0, 0);

    /**
     * Drops the type, which Minecraft's Entity stores.
     */
    public Entity(EntityType<?> type, Level level) { this.level = level; }

    public Level m_9236_() { return level; }

    public BlockPos m_20183_() { return position; }
}
