// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    public static final Property<BedPart> f_61391_ = new Property<>("part", BedPart.FOOT);
}
