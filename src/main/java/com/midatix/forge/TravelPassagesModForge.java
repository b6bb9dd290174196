/*
 * Acts as the Forge entry point: it builds a common config with two boolean switches, registers
 * one world-gen feature under the integrated_camps namespace, and subscribes to three game events.
 * Wake-up events run PlayerWakeupTrigger when bedTravel is on. Reload events add
 * CustomTradeManager as a listener. Villager trade events copy the reroll switch into
 * TradeItemListing and pass each profession's trade map to the manager. The static block runs at
 * class initialization, so CONFIG exists before the constructor registers it.
 */
package com.midatix.forge;

import com.midatix.PlayerWakeupTrigger;
import com.midatix.TravelPassagesMod;
import com.midatix.structure.StructureFeature;
import com.midatix.structure.StructureFeatureConfiguration;
import com.midatix.trade.CustomTradeManager;
import com.midatix.trade.TradeItemListing;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AddReloadListenerEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(TravelPassagesMod.MOD_ID)
@SuppressWarnings("unused")
public final class TravelPassagesModForge {
    
    /**
     * Entries take effect only after the register is attached to the mod event bus in the
     * constructor. The feature id becomes integrated_camps:structure_feature.
     */
    private static final DeferredRegister<Feature<?>> FEATURES_REGISTRY =
            DeferredRegister.create(ForgeRegistries.FEATURES, TravelPassagesMod.CAMP_ID);

    private static RegistryObject<Feature<?>> FEATURE = FEATURES_REGISTRY.register("structure_feature", 
        () -> new StructureFeature(StructureFeatureConfiguration.CODEC));

    private static ForgeConfigSpec CONFIG;
    private static ForgeConfigSpec.BooleanValue ENABLE_BED_TRAVEL;
    private static ForgeConfigSpec.BooleanValue REROLL_VARIANTS_ON_RESTOCK;

    static {
        var builder = new ForgeConfigSpec.Builder();
        // push and the matching pop nest both keys under a gameplay section. A missing pop would
        // leave later keys inside that section.
        builder.comment("Gameplay").push("gameplay");
        {
            ENABLE_BED_TRAVEL = builder.comment("Enable bed travel (sleeping with map in hand)").define("bedTravel", true);
            REROLL_VARIANTS_ON_RESTOCK = builder.comment("Enable villager trade variant reroll on restock (does not reroll the trade option itself, only the variants)").define("rerollTradeOnRestock", true);
        }
        builder.pop();

        CONFIG = builder.build();
    }

    public TravelPassagesModForge() {
        TravelPassagesMod.init();
        // Registering this instance on MinecraftForge.EVENT_BUS is what delivers events to the
        // @SubscribeEvent methods below. The feature register goes on the mod bus instead.
        MinecraftForge.EVENT_BUS.register(this);

        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        FEATURES_REGISTRY.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CONFIG);
    }

    @SubscribeEvent
    public void onReloadListener(AddReloadListenerEvent event) {
        event.addListener(CustomTradeManager.INSTANCE);
    }

    @SubscribeEvent
    public void onPlayerWakeup(PlayerWakeUpEvent event) {
        // The switch is read on each wake-up rather than cached.
        if(!ENABLE_BED_TRAVEL.get()) return;

        PlayerWakeupTrigger.execute(event.getEntity());
    }

    /**
     * HIGHEST priority lets the manager change the trade map before handlers at lower priority see
     * it.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onVillagerTrades(VillagerTradesEvent event) {
        var trades = event.getTrades();
        var profession = event.getType();

        var res = ForgeRegistries.VILLAGER_PROFESSIONS.getKey(profession);
        // The config value is copied into a static field because TradeItemListing and
        // VillagerMixin read that field, not the config. The copy is refreshed on every trade
        // event.
        TradeItemListing.REROLL_VARIANTS_ON_RESTOCK = REROLL_VARIANTS_ON_RESTOCK.get();
        CustomTradeManager.INSTANCE.updateVillagerTrade(res, trades);
    }
}
