// Stand-in for Minecraft's Stats.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {

    // Counts the items a player has broken by wearing them out
    public static final StatType<Item> f_12983_ = new StatType<>("broken");
}
