// Stand-in for Minecraft's HoeItem.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;

public class HoeItem extends Item {

    public HoeItem(String name, int maxDamage) {
        // Every hoe here joins the hoes tag on construction, where the game fills that tag from
        // data.
        super(name, maxDamage, ItemTags.f_271298_);
    }
}
