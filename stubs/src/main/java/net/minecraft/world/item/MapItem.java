// Stand-in for Minecraft's MapItem.
package net.minecraft.world.item;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class MapItem extends Item {
    /** A new filled map with its own map data. */
    public static ItemStack create(Level level) {
        int id = level.getFreeMapId();
        ItemStack stack = new ItemStack(Items.f_42573_);
        stack.getTag().put("map", id);
        level.setMapData("map_" + id, new MapItemSavedData());
        return stack;
    }

    public static MapItemSavedData m_42853_(ItemStack stack, Level level) {
        Object id = stack.getTag().get("map");
        return id == null ? null : level.getMapData("map_" + id);
    }
}
