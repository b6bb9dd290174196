/*
 * Hooks the head of Villager's restock and catchUpDemand. When the reroll switch is on, each
 * current offer is tied to its TradeItemListing for this villager's type and profession, then
 * rerolled with the villager's random source. The per-offer work lives in the IMerchantOffer
 * methods that MerchantOfferMixin adds to every MerchantOffer.
 */
package com.midatix.mixin;

import com.midatix.trade.IMerchantOffer;
import com.midatix.trade.TradeItemListing;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Villager.class)
public abstract class VillagerMixin extends AbstractVillager {
    public VillagerMixin(EntityType<? extends AbstractVillager> entityType, Level level) {
        super(entityType, level);
    }

    @Shadow
    public VillagerData m_7141_() { return null; }

    private void rerollAllTrades() {
        if(!TradeItemListing.REROLL_VARIANTS_ON_RESTOCK) return;

        var villagerData = m_7141_();
        var type = villagerData.m_35560_();
        var profession = villagerData.m_35571_();
        var tradeMap = VillagerTrades.f_35627_.get(profession);

        var offers = m_6616_();
        for(var offer : offers) {
            // The cast works because MerchantOfferMixin makes MerchantOffer implement
            // IMerchantOffer.
            IMerchantOffer moffer = (IMerchantOffer) offer;
            
            // The listing must be resolved before the reroll, since rerollOffer returns early
            // without it.
            moffer.updateTradeItemListing(type, tradeMap);
            moffer.rerollOffer(this.f_19796_);
        }
    }

    /**
     * Injecting at HEAD means the restock logic runs on offers that have already been rerolled.
     */
    @Inject(method = "restock", at = @At("HEAD"))
    private void rerollBeforeRestock(CallbackInfo info) {
        rerollAllTrades();
    }

    @Inject(method = "catchUpDemand", at = @At("HEAD"))
    private void rerollBeforeCatchUp(CallbackInfo info) {
        rerollAllTrades();
    }
}
