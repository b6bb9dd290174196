// Stand-in for Minecraft's Blocks: one block of each kind the host places.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air");
    public static final BedBlock RED_BED = new BedBlock("red_bed");
    public static final BannerBlock RED_BANNER = new BannerBlock("red_banner");
    public static final BannerBlock BLUE_BANNER = new BannerBlock("blue_banner");
}
