// Stand-in for Minecraft's MapBanner: a banner marker's position.
package net.minecraft.world.level.saveddata.maps;

import net.minecraft.core.BlockPos;

public record MapBanner(BlockPos m_77773_) { }
