/*
 * Tests the mod's custom villager trades by reloading a data pack folder, rebuilding the farmer's
 * trade table over an old level-2 listing, and comparing a villager's offers before and after a
 * restock. The counting random makes every pick predictable. The expected strings hold the whole
 * offer text, so counts, prices, use limits, xp and multipliers are all checked at once.
 */
package com.midatix.trade;

import static net.minecraftforge.server.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midatix.forge.TravelPassagesModForge;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import java.nio.file.Path;
import java.util.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.npc.VillagerTrades.ItemListing;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.Test;

class CustomTradeManagerTest {
    /**
     * A listing the table holds before the pack loads; level 2 starts with only this one.
     */
    static final ItemListing OLD = TradeItemListing.errand(Items.f_42616_, 1);
    /**
     * END closes both the offer and the printed list, so each compared half holds exactly one
     * offer.
     */
    static final String EXAMPLE = "stubs/example-pack", PACK = "src/test/resources/pack", END = " -> 1 emerald (max 16, xp 1, x0.1)]";

    /** Reloads the pack and builds the farmer's trades over an old level 2; answers a villager's offers and those after a restock. */
    static String offers(String pack, VillagerType type, int level) throws Exception {
        load(TravelPassagesModForge.class);
        // Map.put replaces the farmer's whole table on every call, so an earlier call's build does
        // not carry over.
        VillagerTrades.f_35627_.put(FARMER, new Int2ObjectOpenHashMap<>(Map.of(2, new ItemListing[] { OLD })));
        reload(Path.of(pack));
        buildTrades();
        // its n-th bounded int is n modulo the bound
        var villager = villager(type, level, new RandomSource(0) { int n; public int m_188503_(int bound) { return n++ % bound; } });
        String before = villager.m_6616_().toString();
        villager.restock();
        // The restock acts on the same villager, so the second half shows whether its offers were
        // rerolled.
        return before + villager.m_6616_();
    }

    @Test
    void villagersGetTheirTypesVariantRerolledOnRestockIfOn() throws Exception {
        // On plains the restock turns the potato offer into carrot, while desert gives beetroot
        // both times.
        assertEquals("[26 potato" + END + "[22 carrot" + END, offers(EXAMPLE, PLAINS, 1));
        assertEquals(("[15 beetroot" + END).repeat(2), offers(EXAMPLE, DESERT, 1));
        assertNull(OLD.m_213663_(new Player(null), null));
        var reroll = ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).getValues().get("gameplay.rerollTradeOnRestock");
        // Turned off in place and back on at once; while it is off, the plains potato offer
        // survives the restock.
        reroll.set(false);
        String kept = offers(EXAMPLE, PLAINS, 1);
        reroll.set(true);
        assertEquals(("[26 potato" + END).repeat(2), kept);
    }

    @Test
    void buildsEachIntentAndKeepsALevelWithNoValidTrade() throws Exception {
        offers(PACK, PLAINS, 1);
        // Index 4 of the built level 1 is the retail listing, and its first variant is appended so
        // it is priced too.
        var trades = VillagerTrades.f_35627_.get(FARMER);
        var retail = (TradeItemListing) trades.get(1)[4];
        var listings = new ArrayList<>(List.of(trades.get(1)));
        listings.add(retail.variants[0]);
        String book = " book {Enchantments=[minecraft:sharpness=1], Potion=minecraft:healing} (max 1, xp 10, x0.1)";
        // Each listing is turned into an offer directly, without a villager. The two book offers
        // differ only in count: 1 and 2 books for 9 emeralds.
        assertEquals("[3 wheat -> 1 bread (max 1, xp 2, x0.0), 5 wheat -> 1 emerald (max 1, xp 10, x0.05), 20 wheat -> 2 emerald (max 16, xp 1, x0.1), "
                + "7 wheat -> 1 emerald (max 1, xp 30, x0.05), 9 emerald -> 1" + book + ", 9 emerald -> 2" + book + "]",
                listings.stream().map(listing -> ((TradeItemListing) listing).createOffer()).toList().toString());
        // The variant is offered to plains villagers while its parent listing is not.
        assertTrue(retail.variants[0].isAvailable(PLAINS) && !retail.isAvailable(PLAINS));
        // Per the test name, the pack's level-2 trades add nothing valid, so the table keeps the
        // old listing.
        assertArrayEquals(new ItemListing[] { OLD }, trades.get(2));
    }

    @Test
    void restocksAnOfferWhoseListingHasAnInvalidVariant() throws Exception {
        // Per the test name, the level-3 listing has an invalid variant; the carrot offer still
        // appears and is unchanged after the restock.
        assertEquals(("[22 carrot" + END).repeat(2), offers(PACK, PLAINS, 3));
    }
}
