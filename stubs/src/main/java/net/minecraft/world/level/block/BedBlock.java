// Stand-in for Minecraft's BedBlock.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public class BedBlock extends Block {
    public static final Property<Boolean> f_49441_ = new Property<>("occupied", false);

    public BedBlock(String name) { super(name); }
}
