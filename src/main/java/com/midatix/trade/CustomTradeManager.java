/*
 * Loads JSON files from the "villager_trades_override" resource folder on each resource reload and
 * turns them into replacement trades for villager professions. apply parses each file into a table
 * keyed by the profession string inside it. updateVillagerTrade later looks up that table and
 * writes the built listings into the caller's level-keyed trade map. makeTrade builds one listing
 * per JSON entry according to its trade intent, then applies the villager type, enchantments,
 * potion and recursively built variants. jsonMap is the shared state: it is empty before the first
 * reload, and each later reload rebuilds it.
 */
package com.midatix.trade;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.midatix.TravelPassagesMod;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;

public class CustomTradeManager extends SimpleJsonResourceReloadListener {
	/**
	 * Shared by the superclass constructor and by the per-file parsing in apply.
	 */
	private static Gson GSON = new Gson();
	public static CustomTradeManager INSTANCE = new CustomTradeManager();
	/**
	 * Keyed by the profession field written inside each JSON file, not by the file's resource
	 * location.
	 */
	private Map<String, VillagerTradeTable> jsonMap = new HashMap<>();

	public CustomTradeManager() {
		super(GSON, "villager_trades_override");
	}

	@Override
	protected void apply(Map<ResourceLocation, JsonElement> object, ResourceManager resourceManager, ProfilerFiller profilerFiller) {
		// Cleared first so that tables from files removed since the last reload do not linger.
		jsonMap.clear();
		for (ResourceLocation key : object.keySet()) {
			JsonElement json = object.get(key);
			try {
				// Fields missing from the JSON keep their Java defaults (null or 0), and makeTrade
				// treats those defaults as unset.
				VillagerTradeTable table = GSON.fromJson(json, VillagerTradeTable.class);
				// When two files name the same profession, the one iterated later replaces the
				// earlier one.
				jsonMap.put(table.profession, table);
			}
			catch (Exception e) {
				// A file that fails to parse is skipped as a whole and logged with its resource
				// location; other files still load.
				TravelPassagesMod.LOGGER.error("invalid villager trades override ignored: "+key);
			}
		}
	}

	public void updateVillagerTrade(ResourceLocation profession, Int2ObjectMap<List<VillagerTrades.ItemListing>> trades) {
		// The match is on the profession's string form, so a JSON profession such as
		// "minecraft:farmer" must equal it exactly.
		VillagerTradeTable table = jsonMap.get(profession.toString());
		if (table == null) return;
		// Array index i becomes trade-map key i+1, so levels[0] fills level 1; levels beyond the
		// array keep their existing entries.
		for (int i=0; i<table.levels.length; i++) {
			VillagerTradeItem[] level = table.levels[i];
			ArrayList<VillagerTrades.ItemListing> list = new ArrayList<VillagerTrades.ItemListing>(level != null ? level.length : 0);
			if (level != null) {
				for (int j=0; j<level.length; j++) {
					// The log suffix names the profession and position, e.g.
					// "minecraft:farmer#0_2" for the third trade of level 1.
					TradeItemListing listing = makeTrade(level[j], table.profession+"#"+i+"_"+j);
					if (listing != null) list.add(listing);
				}
			}
			// A level with no valid trades leaves the map's existing list for that level in place
			// rather than emptying it.
			if (list.size() > 0) {
				trades.put(i+1, list);
			}
		}
	}
	
	/**
	 * Returns null for a missing or unknown intent or invalid fields, and the caller drops such
	 * entries.
	 */
	private TradeItemListing makeTrade(VillagerTradeItem trade, String logSuffix) {
		// Unknown item ids resolve to null through orElse, and each intent's checks below reject a
		// null item it needs.
		Item requireItem = trade.require_item != null ? BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(trade.require_item)).orElse(null) : null;
		Item offerItem = trade.offer_item != null ? BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(trade.offer_item)).orElse(null) : null;
		TradeItemListing listing;
		// A missing intent is dropped without logging, unlike the invalid cases below.
		if (trade.trade_intent == null) {
			return null;
		}
		else if (trade.trade_intent.equals("process")) {
			if (requireItem == null || offerItem == null || trade.require_count <= 0 || trade.offer_count <= 0) {
				TravelPassagesMod.LOGGER.info("invalid process trade ignored: "+logSuffix);
				return null;
			}
			listing = TradeItemListing.process(requireItem, trade.require_count, offerItem, trade.offer_count);
		}
		else if (trade.trade_intent.equals("errand")) {
			if (requireItem == null || trade.require_count <= 0) {
				TravelPassagesMod.LOGGER.info("invalid errand ignored: "+logSuffix);
				return null;
			}
			listing = TradeItemListing.errand(requireItem, trade.require_count);
		}
		else if (trade.trade_intent.equals("shipment")) {
			// Only the required item is checked here; offer_count becomes the price argument of
			// the shipment listing.
			if (requireItem == null || trade.require_count <= 0 || trade.offer_count <= 0) {
				TravelPassagesMod.LOGGER.info("invalid shipment ignored: "+logSuffix);
				return null;
			}
			listing = TradeItemListing.shipment(requireItem, trade.require_count, trade.offer_count);
		}
		else if (trade.trade_intent.equals("pleasure")) {
			if (requireItem == null || trade.require_count <= 0) {
				TravelPassagesMod.LOGGER.info("invalid pleasure ignored: "+logSuffix);
				return null;
			}
			listing = TradeItemListing.pleasure(requireItem, trade.require_count);
		}
		else if (trade.trade_intent.equals("retail")) {
			// For retail, offer_item is what the villager hands over, offer_count its amount and
			// require_count the price.
			if (offerItem == null || trade.require_count <= 0 || trade.offer_count <= 0) {
				TravelPassagesMod.LOGGER.info("invalid retail ignored: "+logSuffix);
				return null;
			}
			listing = TradeItemListing.retail(offerItem, trade.offer_count, trade.require_count);
		}
		else {
			TravelPassagesMod.LOGGER.info("unknown trade intent "+logSuffix);
			return null;
		}
		// Sets the type that rollVariant checks before offering this listing.
		if (trade.villager_type != null) listing.setVillagerType(trade.villager_type);
		if (trade.offer_enchantments != null) {
			for (OfferEnchantment e : trade.offer_enchantments) {
				if (e == null || e.enchantment == null) continue;
				// Levels of 1 or less become 1, e.g. 0 gives 1 while 3 stays 3.
				int elevel = e.level > 1 ? e.level : 1;
				listing.enchant(e.enchantment, elevel);
			}
		}
		if (trade.offer_potion != null) {
			listing.setPotion(trade.offer_potion);
		}
		if (trade.variants != null) {
			TradeItemListing[] variants = new TradeItemListing[trade.variants.length];
			for (int i=0; i < variants.length; i++) {
				VillagerTradeItem variant = trade.variants[i];
				// Each unset field of a variant is inherited from its parent, and counts of 0 or
				// less count as unset; villager_type is not inherited. The parsed objects in
				// jsonMap are modified in place.
				variant.trade_intent = variant.trade_intent == null ? trade.trade_intent : variant.trade_intent;
				variant.offer_count = variant.offer_count <= 0 ? trade.offer_count : variant.offer_count;
				variant.require_count = variant.require_count <= 0 ? trade.require_count : variant.require_count;
				variant.offer_item = variant.offer_item == null ? trade.offer_item : variant.offer_item;
				variant.require_item = variant.require_item == null ? trade.require_item : variant.require_item;
				variant.offer_enchantments = variant.offer_enchantments == null ? trade.offer_enchantments : variant.offer_enchantments;
				variant.offer_potion = variant.offer_potion == null ? trade.offer_potion : variant.offer_potion;
				// Nested variants inherit from this already-filled variant; an invalid variant
				// leaves a null slot, which rollVariant skips.
				variants[i] = makeTrade(variant, logSuffix+"/"+i);
			}
			listing.setVariants(variants);
		}
		return listing;
	}
	
	/** JSON table that defines trades of a given Villager Profession */
	private class VillagerTradeTable {
		public String profession;
		/**
		 * The outer index is the villager level and the inner index is the trade within that
		 * level.
		 */
		public VillagerTradeItem[][] levels;
	}
	
	/** JSON table that defines parameters of an individual profession trade */
	private class VillagerTradeItem {
		public String trade_intent;
		public String offer_item;
		public int offer_count;
		public String require_item;
		public int require_count;
		public OfferEnchantment[] offer_enchantments;
		public String offer_potion;
		public String villager_type;
		public VillagerTradeItem[] variants;
	}
	
	/** Enchantment to apply on an offer item */
	private class OfferEnchantment {
		public String enchantment;
		/**
		 * Values below 1 are raised to 1 by makeTrade.
		 */
		public int level;
	}

}
