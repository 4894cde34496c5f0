// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {

    /**
     * These keys are bare names, where the game's tag keys also hold their registry and a
     * namespaced location.
     */
    public static final TagKey<Block> f_13106_ = new TagKey<>("logs");
    public static final TagKey<Block> f_144274_ = new TagKey<>("dirt");
    public static final TagKey<Block> f_13035_ = new TagKey<>("leaves");
}
