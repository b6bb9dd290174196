// Stand-in for Minecraft's ItemStack: an item, a count and a tag.
package net.minecraft.world.item;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * A record, so equals compares item, count and tag; Minecraft's ItemStack compares by identity.
 */
public record ItemStack(Item item, int count, Map<String, Object> getTag) {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) { this(item, count, new TreeMap<>()); }

    public void m_41663_(Enchantment enchantment, int level) {
        var list = (List<Object>) getTag.computeIfAbsent("Enchantments", k -> new ArrayList<>());
        list.add(Map.entry(BuiltInRegistries.f_256876_.getKey(enchantment), level));
    }

    public static boolean m_41728_(ItemStack a, ItemStack b) { return a.item == b.item && a.getTag.equals(b.getTag); }

    @Override public String toString() { return count + " " + BuiltInRegistries.f_257033_.getKey(item).path() + (getTag.isEmpty() ? "" : " " + getTag); }
}
