// Stand-in for Forge's ModLoadingContext: keeps the registered config specs, standing in for the config files.
package net.minecraftforge.fml;

import java.util.*;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public record ModLoadingContext(Map<ModConfig.Type, ForgeConfigSpec> configs) {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext(new HashMap<>());

    public static ModLoadingContext get() { return INSTANCE; }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.put(type, spec); }

    public ForgeConfigSpec getConfig(ModConfig.Type type) { return configs.get(type); }
}
