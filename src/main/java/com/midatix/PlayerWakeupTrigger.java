/*
 * Runs bed travel when a player wakes up beside a bed head. The map data from the player's
 * inventory supplies marked positions, and each position is kept only if it has a free bed head
 * and a banner nearby in the current world. One kept bed is chosen at random and passed to m_5802_
 * on the player. findNearby scans positions around a centre with a predicate, and isBed and
 * isBanner supply the two predicates. The start bed is written back with BedBlock.f_49441_ set to
 * false before the player is moved.
 */
package com.midatix;

import java.util.ArrayList;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.MapItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BannerBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.WallBannerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.saveddata.maps.MapItemSavedData;

import org.jetbrains.annotations.Nullable;

public class PlayerWakeupTrigger {
    
    public static void execute(@Nullable Entity entity) {
        // A null entity or a non-player entity does nothing.
        if(entity == null) return;

        if(entity instanceof Player player) {
            // Everything below runs only when m_5776_ on the player's level is false.
            if(player.m_9236_().m_5776_()) return;

            var level = player.m_9236_();
            BlockPos startBannerPos = findNearbyBanner(level, player.m_20183_());
            BlockState startBannerState = startBannerPos != null ? level.m_8055_(startBannerPos) : null;
            // With no banner near the player, startBannerId stays null, so no candidate counts as
            // matching and every valid bed is kept with equal standing.
            String startBannerId = startBannerState != null ? startBannerState.m_60734_().m_7705_() : null;

            TravelPassagesMod.LOGGER.info("player banner=" + startBannerId);
            
            var startBedPos = findNearbyBed(level, player.m_20183_());
            // Without a bed head near the player there is nothing to travel from, so nothing
            // happens.
            if(startBedPos == null) return;

            var inventory = player.m_150109_();
            MapItemSavedData data = MapItem.m_42853_(inventory.m_36056_(), player.m_9236_());
            // If the first stack yields no map data, the item at index 0 of f_35976_ is tried
            // instead.
            if(data == null) data = MapItem.m_42853_(inventory.f_35976_.get(0), player.m_9236_());
            // With no map data from either stack, travel stops before any world change.
            if(data == null) return;

            boolean foundMatchingBanner = false;
            ArrayList<BlockPos> candidates = new ArrayList<>();
            // Each marker is rechecked against the world at its own position: first a bed head,
            // then a banner, and the bed must not have f_49441_ set.
            for(var banner : data.m_164809_()) {
                // skip if not a bed
                var endBed = findNearbyBed(level, banner.m_77773_());
                if(endBed == null) continue;

                // skip if not banner
                var endBanner = findNearbyBanner(level, banner.m_77773_());
                if(endBanner == null) continue;

                // skip if occupied
                var endBedState = level.m_8055_(endBed);
                if(endBedState.m_61143_(BedBlock.f_49441_)) continue;

                var endBannerState = level.m_8055_(endBanner);
                String endBannerId = endBannerState.m_60734_().m_7705_();

                // make sure banner does not match
                boolean matching = startBannerId != null && endBannerId != startBannerId;
                // Once any entry has matching true, the list is cleared and only matching entries
                // are added after that. Before that point every valid entry accumulates. Example:
                // A (false), B (true), C (false), D (true) gives [B, D]. If none are true, all
                // four stay.
                if(foundMatchingBanner && !matching) continue;
                if(!foundMatchingBanner && matching) {
                    candidates.clear();
                    foundMatchingBanner = true;
                }

                // it's a candidate
                candidates.add(endBed);
            }

            TravelPassagesMod.LOGGER.info("  matching bed & banner=" + candidates.size());
            // An empty list leaves the player and both beds untouched.
            if(candidates.size() == 0) return;
            
            // the random int may be negative, so wrap it back into range
            int target = level.m_213780_().m_188502_() % candidates.size();
            // Example: with a raw value of -7 and 3 candidates, -7 % 3 is -1, and (-1 + 3) % 3 is
            // 2, so the index always lands in 0..size-1.
            target = (target + candidates.size()) % candidates.size();

            var toPos = candidates.get(target);
            TravelPassagesMod.LOGGER.info("swapping player bed to #" + target + "/" + candidates.size() + " =" + toPos.toString());

            var state = level.m_8055_(startBedPos);
            // Clears f_49441_ on the bed the player woke in. This is the same property the loop
            // reads to skip beds, so that bed can later be chosen as a destination.
            level.m_7731_(startBedPos, state.m_61124_(BedBlock.f_49441_, false), 3);

            // The destination is the bed head found near the chosen marker, not the marker
            // position itself.
            player.m_5802_(toPos);
        }
    }

    /**
     * Returns the first position, in the order BlockPos.m_121925_ yields them, whose state passes
     * the test, converted with m_7949_. Returns null when no position passes.
     */
    private static @Nullable BlockPos findNearby(Level level, BlockPos center, Function<BlockState, Boolean> test) {
        for(var pos : BlockPos.m_121925_(center, 2, 2, 2)) {
            if(test.apply(level.m_8055_(pos)))
                return pos.m_7949_();
        }
        return null;
    }

    private static @Nullable BlockPos findNearbyBanner(Level level, BlockPos center) {
        return findNearby(level, center, PlayerWakeupTrigger::isBanner);
    }

    private static @Nullable BlockPos findNearbyBed(Level level, BlockPos center) {
        return findNearby(level, center, PlayerWakeupTrigger::isBed);
    }

    private static boolean isBed(BlockState state) {
        var block = state.m_60734_();

        // skip if not a bed
        if(!(block instanceof BedBlock)) return false;
        // Only the head part counts, so each bed is found through one position, and the f_49441_
        // check in execute reads the head's state.
        if(state.m_61143_(BlockStateProperties.f_61391_) != BedPart.HEAD) return false;

        return true;
    }

    private static boolean isBanner(BlockState state) {
        var block = state.m_60734_();

        // Both banner block classes count, so either form of banner marks a spot.
        if(block instanceof BannerBlock) return true;
        if(block instanceof WallBannerBlock) return true;

        return false;
    }
}
