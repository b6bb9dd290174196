/*
 * Implements a villager trade listing that holds fixed stacks and numbers, an optional
 * villager-type restriction and an optional tree of variant listings. When an offer is requested,
 * it picks at random a variant available to the villager's type. It keeps descending until it
 * reaches a listing with no variants or no available one, then builds a MerchantOffer from that
 * listing. The static factories fix the stack layout, use count, xp and multiplier for each trade
 * intent. The setters, called after construction, modify the stored forSale stack.
 */
package com.midatix.trade;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.trading.MerchantOffer;

import org.jetbrains.annotations.Nullable;

public class TradeItemListing implements VillagerTrades.ItemListing {
	public static boolean REROLL_VARIANTS_ON_RESTOCK = false;
	public final ItemStack price;
	public final ItemStack price2;
	public final ItemStack forSale;
	public final int maxTrades;
	public final int xp;
	public final float priceMult;
	/**
	 * Null makes the listing available to every villager type.
	 */
	private VillagerType type = null;
	/**
	 * Null means no variants, and individual entries may be null.
	 */
	public TradeItemListing[] variants;
	
	public TradeItemListing(ItemStack price, ItemStack price2, ItemStack forSale, int maxTrades, int xp, float priceMult) {
		this.price = price;
		this.price2 = price2;
		this.forSale = forSale;
		this.maxTrades = maxTrades;
		this.xp = xp;
		this.priceMult = priceMult;
	}

	@Nullable
	@Override
	public MerchantOffer m_213663_(Entity merchant, RandomSource source) {
		VillagerType vtype = null;
		if (merchant instanceof Villager villager) {
			vtype = villager.m_28554_();
		}
		// A merchant that is not a Villager gets a null offer from this listing.
		if (vtype == null) return null;
		TradeItemListing variant = this.rollVariant(vtype, source);
		return variant.createOffer();
	}
	
	public MerchantOffer createOffer() {
		return new MerchantOffer(price, price2, forSale, maxTrades, xp, priceMult);
	}
	
	/** Picks a random variant available to the villager type, descending into nested variants */
	public TradeItemListing rollVariant(VillagerType vtype, RandomSource source) {
		// Two passes run: the first counts the available variants, the second returns the i-th
		// one. For example, with [A any, B other type, C any], n is 2 and i = 1 selects C, which
		// is then rolled in turn. With no available variant, this listing's own stacks are used.
		if (variants == null) return this;
		int n = 0;
		for (TradeItemListing variant : variants) {
			if (variant == null) continue;
			if (variant.isAvailable(vtype)) n++;
		}
		if (n > 0) {
			int i = source.m_188503_(n);
			for (TradeItemListing variant : variants) {
				if (variant == null) continue;
				if (variant.isAvailable(vtype)) {
					if (i == 0) {
						return variant.rollVariant(vtype, source);
					}
					i--;
				}
			}
		}
		return this;
	}
	
	public boolean isAvailable(VillagerType vtype) {
		// Compares the registry objects by identity.
		return (type == null) || (vtype == type);
	}

	public void setVillagerType(String type) {
		this.type = BuiltInRegistries.f_256934_.m_7745_(new ResourceLocation(type));
	}
	
	public void enchant(String enchantment, int elevel) {
		// Modifies the stored forSale stack, which every later createOffer call passes on.
		forSale.m_41663_(BuiltInRegistries.f_256876_.m_7745_(new ResourceLocation(enchantment)), elevel);
	}
	
	public void setPotion(String potion) {
		PotionUtils.m_43549_(forSale, BuiltInRegistries.f_256980_.m_7745_(new ResourceLocation(potion)));
	}
	
	public void setVariants(TradeItemListing[] variants) {
		this.variants = variants;
	}
	
	public static TradeItemListing process(Item from, int fromCount, Item to, int toCount) {
		// One use, 2 xp and a multiplier of 0: the first stack is exchanged for the second.
		return new TradeItemListing(new ItemStack(from, fromCount), ItemStack.f_41583_, new ItemStack(to, toCount), 1, 2, 0f);
	}
	
	public static TradeItemListing errand(Item what, int count) {
		// Takes the items and gives one Items.f_42616_, with one use and 10 xp.
		return new TradeItemListing(new ItemStack(what, count), ItemStack.f_41583_, new ItemStack(Items.f_42616_, 1), 1, 10, 0.05f);
	}
	
	public static TradeItemListing shipment(Item what, int count, int price) {
		// Up to 16 uses, 1 xp each; price is the count of Items.f_42616_ paid out.
		return new TradeItemListing(new ItemStack(what, count), ItemStack.f_41583_, new ItemStack(Items.f_42616_, price), 16, 1, 0.1f);
	}
	
	public static TradeItemListing retail(Item what, int count, int price) {
		// The reverse of shipment: the villager takes price Items.f_42616_ and gives count of
		// what, with one use.
		return new TradeItemListing(new ItemStack(Items.f_42616_, price), ItemStack.f_41583_, new ItemStack(what, count), 1, 10, 0.1f);
	}
	
	public static TradeItemListing pleasure(Item what, int count) {
		// Same stacks as errand, but it gives 30 xp.
		return new TradeItemListing(new ItemStack(what, count), ItemStack.f_41583_, new ItemStack(Items.f_42616_, 1), 1, 30, 0.05f);
	}

}
