// Stand-in for Minecraft's Item, which cannot be had here: a named item with its tags and the
// damage at which it breaks.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Item {

    public final String name;
    public final int maxDamage;
    public final Set<TagKey<Item>> tags;

    @SafeVarargs
    public Item(final String name, final int maxDamage, final TagKey<Item>... tags) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.tags = Set.of(tags);
    }

    @Override
    public String toString() {
        return name;
    }
}
