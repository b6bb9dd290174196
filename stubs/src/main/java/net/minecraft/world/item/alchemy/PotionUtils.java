// Stand-in for Minecraft's PotionUtils.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.getTag().put("Potion", String.valueOf(BuiltInRegistries.f_256980_.getKey(potion)));
        return stack;
    }
}
