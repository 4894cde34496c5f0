// Stand-in for Minecraft's HoeItem, which cannot be had here.
package net.minecraft.world.item;

import net.minecraft.tags.ItemTags;

public class HoeItem extends Item {

    public HoeItem(final String name, final int maxDamage) {
        super(name, maxDamage, ItemTags.f_271298_);
    }
}
