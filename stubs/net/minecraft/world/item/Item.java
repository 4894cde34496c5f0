// Stand-in for Minecraft's Item: a named item with its tags and the damage at which it breaks.
package net.minecraft.world.item;

import java.util.Set;

import net.minecraft.tags.TagKey;

public class Item {

    public final String name;
    public final int maxDamage;
    public final Set<TagKey<Item>> tags;

    @SafeVarargs
    public Item(String name, int maxDamage, TagKey<Item>... tags) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.tags = Set.of(tags);
    }
}
