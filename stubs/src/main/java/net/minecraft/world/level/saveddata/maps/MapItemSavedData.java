// Stand-in for Minecraft's MapItemSavedData.
package net.minecraft.world.level.saveddata.maps;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BannerBlock;

public class MapItemSavedData {
    private final List<MapBanner> banners = new ArrayList<>();

    public List<MapBanner> m_164809_() { return banners; }

    /** Marks the banner at pos, as clicking it with the map does; answers whether one stands there. */
    public boolean toggleBanner(Level level, BlockPos pos) {
        if (!(level.m_8055_(pos).m_60734_() instanceof BannerBlock)) return false;
        banners.add(new MapBanner(pos));
        return true;
    }
}
