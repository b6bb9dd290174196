// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String descriptionId;
    private final BlockState defaultState = new BlockState(this, Map.of());

    /** The description id is made once per block, so each call answers the same String. */
    public Block(String name) { descriptionId = "block.minecraft." + name; }

    public String m_7705_() { return descriptionId; }

    public BlockState defaultBlockState() { return defaultState; }
}
