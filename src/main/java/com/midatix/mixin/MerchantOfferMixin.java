/*
 * Mixed into MerchantOffer so each offer can find the TradeItemListing that produced it. Later it
 * overwrites its own stacks, max trades, xp and price multiplier with a freshly rolled variant.
 * updateTradeItemListing must run first, because rerollOffer does nothing until both a villager
 * type and a listing are stored. Matching compares the offer's current fields against a listing,
 * then against that listing's variants depth-first.
 */
package com.midatix.mixin;

import com.midatix.trade.IMerchantOffer;
import com.midatix.trade.TradeItemListing;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(MerchantOffer.class)
public abstract class MerchantOfferMixin implements IMerchantOffer {

    @Shadow @Mutable private ItemStack f_45310_;
    @Shadow @Mutable private ItemStack f_45311_;
    @Shadow @Mutable private ItemStack f_45312_;

    @Shadow @Mutable private int f_45314_;
    @Shadow private int f_45319_;

    @Shadow private float f_45318_;

    private VillagerType matchedVillagerType = null;
    private TradeItemListing listing = null;

    @Override
    public void updateTradeItemListing(VillagerType type, Int2ObjectMap<VillagerTrades.ItemListing[]> tradeMap) {
        // if already determined, return
        if(matchedVillagerType != null) return;
        // The type is stored before searching, so a failed search is never retried. Later calls
        // return at once, the listing stays null, and rerollOffer stays a no-op.
        matchedVillagerType = type;

        // collect trades
        for(var listings : tradeMap.values()) {
            for(var listing : listings) {
                if(listing == null) continue;
                if(!(listing instanceof TradeItemListing til)) continue;
                // The first match across the whole map wins. Null slots and listings of any other
                // class are skipped.
                if(!matchOfferRecursive(type, til)) continue;

                // found it
                this.listing = til;
                return;
            }
        }
    }

    @Override
    public void rerollOffer(RandomSource random) {
        if(matchedVillagerType == null || listing == null) return;
        // All six shadowed fields take the rolled values. Because the offer now differs from what
        // it first matched, the listing is located once and kept rather than searched again.
        var updated = listing.rollVariant(matchedVillagerType, random);

        f_45310_ = updated.price;
        f_45311_ = updated.price2;
        f_45312_ = updated.forSale;
        f_45314_ = updated.maxTrades;
        f_45319_ = updated.xp;
        f_45318_ = updated.priceMult;
    }

    private boolean matchTradeItemListing(VillagerType vtype, TradeItemListing listing) {
        if(!listing.isAvailable(vtype)) return false;

        // Every numeric field must equal the listing's exactly, and then all three stacks must
        // pass ItemStack.m_41728_. Any mismatch rejects the listing.
        if(this.f_45319_ != listing.xp) return false;
        if(this.f_45318_ != listing.priceMult) return false;
        if(this.f_45314_ != listing.maxTrades) return false;
        
        if(!ItemStack.m_41728_(this.f_45310_, listing.price)) return false;
        if(!ItemStack.m_41728_(this.f_45311_, listing.price2)) return false;
        if(!ItemStack.m_41728_(this.f_45312_, listing.forSale)) return false;

        return true;
    }

    private boolean matchOfferRecursive(VillagerType vtype, TradeItemListing listing) {
        if(matchTradeItemListing(vtype, listing))
            return true;

        // variants may be null or hold null entries. The search descends through nested variants
        // until one matches.
        if(listing.variants != null) {
            for(var v : listing.variants) {
                if(v == null) continue;
                if(matchOfferRecursive(vtype, v))
                    return true;
            }
        }

        return false;
    }
}
