/*
 * Tests the mod's wake-up handling by building a fresh camp level for each case and reading where
 * the player stands after waking in the start bed. Each wake call reloads the mod and replaces the
 * shared level and player fields. Its change runs after the camp is built but before the player
 * sleeps, so every case edits one known setup.
 */
package com.midatix;

import static net.minecraftforge.server.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midatix.forge.TravelPassagesModForge;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import org.junit.jupiter.api.Test;

class PlayerWakeupTriggerTest {
    /**
     * Set by wake, so set and the change runnables always act on the case built last.
     */
    Level level;
    Player player;

    /** The player of Host.camps wakes up in the start bed after the change; answers where it is then. */
    BlockPos wake(boolean client, int random, Runnable change) throws Exception {
        load(TravelPassagesModForge.class);
        // Every unbounded int from this random equals the given value, which pins any such draw
        // taken from the level's random.
        level = new Level(client, new RandomSource(0) { public int m_188502_() { return random; } });
        player = camps(level);
        change.run();
        // Sleeping marks the start bed occupied before the wake-up event fires. The position stays
        // START unless a handler moves the player.
        player.m_5802_(START);
        player.stopSleepInBed();
        return player.m_20183_();
    }

    void set(BlockPos pos, Block block) { level.m_7731_(pos, block.defaultBlockState(), 3); }

    @Test
    void travelsToTheBedByTheOtherBannerAndFreesTheStartBed() throws Exception {
        // With the camp as built, the player ends at BLUE and no bed remains occupied, the start
        // bed included.
        assertEquals(BLUE, wake(false, 0, () -> { }));
        assertEquals("[]", occupiedBeds(level).toString());
    }

    @Test
    void staysWithoutTheSettingOnTheClientOrWithoutABedHeadOrMap() throws Exception {
        var bedTravel = ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).getValues().get("gameplay.bedTravel");
        // The config value is edited in place and set back to true at once, so each following case
        // shows a different reason for staying.
        bedTravel.set(false);
        assertEquals(START, wake(false, 0, () -> { }));
        bedTravel.set(true);
        assertEquals(START, wake(true, 0, () -> { }));
        // A default red bed state replaces the start bed; per the test name, it no longer counts
        // as a bed head.
        assertEquals(START, wake(false, 0, () -> set(START, Blocks.RED_BED)));
        // Emptying the first inventory slot removes the map the camp provides, per the test name.
        assertEquals(START, wake(false, 0, () -> player.m_150109_().f_35976_.set(0, ItemStack.f_41583_)));
    }

    @Test
    void choosesAmongMarkersWithAFreeBedAndABanner() throws Exception {
        assertEquals(BLUE, wake(false, 0, () -> player.m_150109_().selected = 4));
        // The next three cases each remove one of BLUE's conditions: its bed, the block two along
        // z that the test name calls its banner, or a free bed head. Each sends the player to RED
        // instead.
        assertEquals(RED, wake(false, 0, () -> set(BLUE, Blocks.AIR)));
        assertEquals(RED, wake(false, 0, () -> set(BLUE.offset(0, 0, 2), Blocks.AIR)));
        assertEquals(RED, wake(false, 0, () -> level.m_7731_(BLUE, BED_HEAD.m_61124_(BedBlock.f_49441_, true), 3)));
        // The start bed's own banner also takes part in the choice; without it, the pick turns to
        // RED.
        assertEquals(RED, wake(false, 0, () -> set(START.offset(0, 0, 2), Blocks.AIR)));
        // A fixed draw of -1 together with a red banner beside BLUE brings the pick back to BLUE.
        assertEquals(BLUE, wake(false, -1, () -> set(BLUE.offset(0, 0, 2), Blocks.RED_BANNER)));
    }
}
