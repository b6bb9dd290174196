// Stand-in for Minecraft's ItemStack: an item, a count and a tag.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);
    private final Item item;
    private final int count;
    private final Map<String, Object> tag = new TreeMap<>();

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public Map<String, Object> getTag() { return tag; }

    @SuppressWarnings("unchecked")
    public void m_41663_(Enchantment enchantment, int level) {
        var list = (List<Object>) tag.computeIfAbsent("Enchantments", k -> new ArrayList<>());
        list.add(Map.entry(BuiltInRegistries.f_256876_.getKey(enchantment), level));
    }

    public static boolean m_41728_(ItemStack a, ItemStack b) { return a.item == b.item && a.tag.equals(b.tag); }

    @Override public String toString() { return count + " " + BuiltInRegistries.f_257033_.getKey(item) + (tag.isEmpty() ? "" : " " + tag); }
}
