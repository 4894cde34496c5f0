// Stand-in for Minecraft's Player: what it holds in its main hand, whether it crouches or is in
// creative, and the stats it was awarded.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.stats.Stat;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Player {

    private final ItemStack mainHand;
    private final Abilities abilities = new Abilities();
    public boolean crouching;
    public final List<Stat<?>> stats = new ArrayList<>();

    public Player(ItemStack mainHand) {
        this.mainHand = mainHand;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public boolean m_6047_() {
        return crouching;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    // A block that needs a kind of tool drops only for a player holding one
    public boolean m_36298_(BlockState state) {
        final TagKey<Item> tool = state.m_60734_().tool;
        return tool == null || mainHand.m_204117_(tool);
    }

    public void m_36246_(Stat<?> stat) {
        stats.add(stat);
    }
}
