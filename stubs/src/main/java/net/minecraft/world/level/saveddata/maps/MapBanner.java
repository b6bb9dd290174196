// Stand-in for Minecraft's MapBanner.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;

public record MapBanner(BlockPos pos) {
    public BlockPos m_77773_() { return pos; }
}
