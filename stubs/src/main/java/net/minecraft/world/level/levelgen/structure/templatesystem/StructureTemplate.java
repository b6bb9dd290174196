// Stand-in for Minecraft's StructureTemplate: block states at offsets.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public record StructureTemplate(Map<BlockPos, BlockState> blocks) {
    /**
     * Ignores settings, pivot and random, unlike Minecraft.
     */
    public boolean m_230328_(WorldGenLevel level, BlockPos pos, BlockPos pivot, StructurePlaceSettings settings, RandomSource random, int flags) {
        blocks.forEach((offset, state) -> level.m_7731_(pos.offset(offset), state, flags));
        return !blocks.isEmpty();
    }
}
