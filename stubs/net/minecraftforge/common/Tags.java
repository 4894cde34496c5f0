// Stand-in for Forge's Tags.
package net.minecraftforge.common;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class Tags {

    public static class Blocks {
        public static final TagKey<Block> ORES = new TagKey<>("forge:ores");
    }
}
