/*
 * Declares two operations for an implementing merchant offer: one takes a villager type and
 * level-keyed trade arrays, the other takes a random source.
 */
package com.midatix.trade;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;

public interface IMerchantOffer {

	public void updateTradeItemListing(VillagerType vtype, Int2ObjectMap<VillagerTrades.ItemListing[]> trades);
	
	public void rerollOffer(RandomSource source);
	
}
