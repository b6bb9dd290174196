// Stand-in for Minecraft's MapItemSavedData: the map's banner markers.
package net.minecraft.world.level.saveddata.maps;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BannerBlock;

public record MapItemSavedData(List<MapBanner> m_164809_) {
    /** Marks the banner at pos, as clicking it with the map does; answers whether one stands there. */
    public boolean toggleBanner(Level level, BlockPos pos) {
        // Only adds; Minecraft removes an existing marker.
        return level.m_8055_(pos).m_60734_() instanceof BannerBlock && m_164809_.add(new MapBanner(pos));
    }
}
