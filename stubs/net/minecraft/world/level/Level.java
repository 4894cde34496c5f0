// Stand-in for Minecraft's Level. It keeps the block states it was given by position (an unset one
// reads as air) and the item stacks dropped in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level {

    private static final BlockState AIR = new Block("air", null).defaultState();

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource(0);
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final List<Drop> drops = new ArrayList<>();

    public record Drop(BlockPos pos, ItemStack stack) {
    }

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public void m_46597_(BlockPos pos, BlockState state) {
        blocks.put(pos.m_7949_(), state);
    }

    // Sets air at pos, dropping the block's items there when drop is true
    public void m_46953_(BlockPos pos, boolean drop, Player entity) {
        final BlockState state = blocks.remove(pos);
        if (state != null && drop) {
            Block.m_49874_(state, this, pos, null, entity, null).forEach(stack -> Block.m_49840_(this, pos, stack));
        }
    }
}
