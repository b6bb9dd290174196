// Stand-in for Minecraft's Inventory.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> f_35976_ = new ArrayList<>(Collections.nCopies(36, ItemStack.f_41583_));
    public int selected;

    public ItemStack m_36056_() { return f_35976_.get(selected); }
}
