// Stand-in for Minecraft's MerchantOffer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {
    private final ItemStack f_45310_;
    private final ItemStack f_45311_;
    private final ItemStack f_45312_;
    private int f_45313_;
    private final int f_45314_;
    private int f_45319_;
    private float f_45318_;

    public MerchantOffer(ItemStack baseCostA, ItemStack costB, ItemStack result, int maxUses, int xp, float priceMultiplier) {
        f_45310_ = baseCostA;
        f_45311_ = costB;
        f_45312_ = result;
        f_45314_ = maxUses;
        f_45319_ = xp;
        f_45318_ = priceMultiplier;
    }

    public void resetUses() { f_45313_ = 0; }

    @Override public String toString() {
        return f_45310_ + (f_45311_ == ItemStack.f_41583_ ? "" : " + " + f_45311_) + " -> " + f_45312_ + " (max " + f_45314_ + ", xp " + f_45319_ + ", x" + f_45318_ + ")";
    }
}
