// Stand-in for Minecraft's StructureTemplateManager: templates given in code by id.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public record StructureTemplateManager(Map<ResourceLocation, StructureTemplate> templates) {
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) { return Optional.ofNullable(templates.get(id)); }
}
