/*
 * Carries the resource location of the template that a structure feature places, read from the
 * "structure" field of a JSON object.
 */
package com.midatix.structure;

import com.mojang.serialization.Codec;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Names the structure template that a StructureFeature places: {"structure": "namespace:path"}.
 */
public class StructureFeatureConfiguration implements FeatureConfiguration {
    /**
     * Decoding builds the object from that field, and the second xmap function reads the id back
     * out for encoding.
     */
    public static final Codec<StructureFeatureConfiguration> CODEC =
            ResourceLocation.f_135803_.fieldOf("structure").xmap(StructureFeatureConfiguration::new, config -> config.structure).codec();

    public final ResourceLocation structure;

    public StructureFeatureConfiguration(ResourceLocation structure) {
        this.structure = structure;
    }
}
