/*
 * Holds the shared logger and the two namespaces, and builds ResourceLocations under either the
 * mod id or the camp id. init has an empty body.
 */
package com.midatix;

import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public final class TravelPassagesMod {

    public static final Logger LOGGER = LogManager.getLogger(TravelPassagesMod.class);

    public static final String MOD_ID = "travel_passages";
    public static final String CAMP_ID = "integrated_camps";

    public static ResourceLocation res(String key) {
        return new ResourceLocation(MOD_ID, key);
    }

    public static ResourceLocation camp_res(String key) {
        return new ResourceLocation(CAMP_ID, key);
    }

    public static void init() {

    }
}
