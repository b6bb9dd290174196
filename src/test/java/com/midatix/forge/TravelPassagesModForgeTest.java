/*
 * Loads the Forge mod class in each test and checks what it sets up: the structure feature in the
 * feature registry, the common config defaults, the JEI info page for maps, and the feature's
 * placement through a server level.
 */
package com.midatix.forge;

import static net.minecraftforge.server.Host.*;
import static org.junit.jupiter.api.Assertions.*;

import com.midatix.structure.StructureFeature;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class TravelPassagesModForgeTest {
    @Test
    void registersTheFeatureAndConfig() throws Exception {
        load(TravelPassagesModForge.class);
        assertInstanceOf(StructureFeature.class, ForgeRegistries.FEATURES.m_7745_(FEATURE_ID));
        // Both gameplay switches default to true, and the printed map pins their keys and values
        // together.
        assertEquals("{gameplay.bedTravel=true, gameplay.rerollTradeOnRestock=true}", ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).getValues().toString());
    }

    @Test
    void addsAnInfoPageForBothMapsInEnglish() throws Exception {
        load(TravelPassagesModForge.class);
        var page = startJei(TravelPassagesJeiPlugin.class).getInfoPages().get(0);
        assertEquals("[1 map, 1 filled_map]", page.ingredients().toString());
        // getString looks the key up in the loaded mods' en_us lang files, so this checks the
        // English entry rather than the raw key.
        assertTrue(page.text().get(0).getString().startsWith("Sleep in a bed with a filled map"));
    }

    @Test
    void theFeaturePlacesTheTemplateItsConfigNames() throws Exception {
        load(TravelPassagesModForge.class);
        var level = new ServerLevel(new RandomSource(0));
        assertTrue(place(level, "travel_passages:camp"));
        assertEquals("{[10, 70, 12]=block.minecraft.blue_banner{}, [10, 70, 10]=block.minecraft.red_bed{part=HEAD}}", level.getBlocks().toString());
        // level is replaced inside the call, so the next line checks the fresh level. The unknown
        // id leaves that level empty, matching the feature's early false.
        assertFalse(place(level = new ServerLevel(new RandomSource(0)), "travel_passages:none"));
        assertTrue(level.getBlocks().isEmpty());
    }
}
