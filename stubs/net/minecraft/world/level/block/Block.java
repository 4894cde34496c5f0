// Stand-in for Minecraft's Block: a named block with its tags, the kind of tool it needs to drop
// anything (or null) and the item it drops.
package net.minecraft.world.level.block;

import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Block {

    public final String name;
    public final TagKey<Item> tool;
    public final Set<TagKey<Block>> tags;
    private final Item item;

    @SafeVarargs
    public Block(String name, TagKey<Item> tool, TagKey<Block>... tags) {
        this.name = name;
        this.tool = tool;
        this.tags = Set.of(tags);
        this.item = new Item(name, 0);
    }

    public BlockState defaultState() {
        return new BlockState(this, Map.of());
    }

    // Most blocks do nothing on a random tick
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public static List<ItemStack> m_49874_(BlockState state, Level level, BlockPos pos,
            Object blockEntity, Player entity, ItemStack tool) {
        return List.of(new ItemStack(state.m_60734_().item));
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        level.drops.add(new Level.Drop(pos.m_7949_(), stack));
    }
}
