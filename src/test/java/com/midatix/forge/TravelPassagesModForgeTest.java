package com.midatix.forge;

import static org.junit.jupiter.api.Assertions.*;

import com.midatix.structure.StructureFeature;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.server.Host;
import org.junit.jupiter.api.Test;

class TravelPassagesModForgeTest {
    @Test
    void registersTheFeatureAndConfig() throws Exception {
        Host.load(TravelPassagesModForge.class);
        assertInstanceOf(StructureFeature.class, ForgeRegistries.FEATURES.m_7745_(Host.FEATURE_ID));
        assertEquals("{gameplay.bedTravel=true, gameplay.rerollTradeOnRestock=true}", ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).getValues().toString());
    }
}
