// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

public class ItemTags {

    /**
     * Which items are in a tag comes from the tags each Item is built with, not from loaded tag
     * data as in the game.
     */
    public static final TagKey<Item> f_271298_ = new TagKey<>("hoes");
    public static final TagKey<Item> f_271360_ = new TagKey<>("pickaxes");
    public static final TagKey<Item> f_271207_ = new TagKey<>("axes");
}
