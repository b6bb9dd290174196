/*
 * Places the structure template named in the feature's configuration at the placement context's
 * origin during world generation. The template is looked up through the level's template manager.
 * An unknown id returns false and leaves the level untouched.
 */
package com.midatix.structure;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;

/**
 * Places the configured structure template at the feature's origin.
 */
public class StructureFeature extends Feature<StructureFeatureConfiguration> {

    public StructureFeature(Codec<StructureFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<StructureFeatureConfiguration> context) {
        var level = context.m_159774_();
        var template = level.m_6018_().m_215082_().m_230407_(context.m_159778_().structure);
        // No template with that id: nothing is placed.
        if(template.isEmpty()) return false;

        var origin = context.m_159777_();
        // The origin fills both position arguments, with default placement settings and the
        // context's random. The template's own boolean result becomes the feature's result.
        return template.get().m_230328_(level, origin, origin, new StructurePlaceSettings(), context.m_225041_(), 2);
    }
}
