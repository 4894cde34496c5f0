// Stand-in for Minecraft's Blocks: the blocks the mod names.
package net.minecraft.world.level.block;

public class Blocks {

    public static final Block f_50034_ = new Block("grass", null);
    public static final Block f_50359_ = new Block("tall_grass", null);
    public static final Block f_50699_ = new Block("crimson_nylium", null);
    public static final Block f_50690_ = new Block("warped_nylium", null);
    public static final Block f_50134_ = new Block("netherrack", null);
}
