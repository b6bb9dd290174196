// Stand-in for Minecraft's MapItem.
package net.minecraft.world.item;

import java.util.ArrayList;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

public class MapItem extends Item {
    public static ItemStack create(Level level) {
        ItemStack stack = new ItemStack(Items.f_42573_);
        // Id is the list index here, unlike Minecraft's saved-data counter.
        stack.getTag().put("map", level.maps.size());
        level.maps.add(new MapItemSavedData(new ArrayList<>()));
        return stack;
    }

    public static MapItemSavedData m_42853_(ItemStack stack, Level level) {
        Object id = stack.getTag().get("map");
        return id == null ? null : level.maps.get((int) id);
    }
}
