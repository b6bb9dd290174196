// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.HashMap;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements WorldGenLevel {
    private final StructureTemplateManager structureManager = new StructureTemplateManager(new HashMap<>());

    public ServerLevel(RandomSource random) { super(false, random); }

    @Override public ServerLevel m_6018_() { return this; }

    public StructureTemplateManager m_215082_() { return structureManager; }
}
