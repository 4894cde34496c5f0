// Stand-in for Minecraft's LeavesBlock. Its random tick is the game's leaf decay, plainly: a leaf
// that is not persistent and has no log within 6 blocks goes.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class LeavesBlock extends Block {

    public static final Property<Boolean> f_54419_ = new Property<>("persistent");

    public LeavesBlock(String name) {
        super(name, null, BlockTags.f_13035_);
    }

    @Override
    public BlockState defaultState() {
        return new BlockState(this, Map.of(f_54419_, false));
    }

    @Override
    public void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        final int x = pos.m_123341_();
        final int y = pos.m_123342_();
        final int z = pos.m_123343_();
        if (!state.m_61143_(f_54419_) && BlockPos.m_121886_(x - 6, y - 6, z - 6, x + 6, y + 6, z + 6)
                .noneMatch(p -> level.m_8055_(p).m_204336_(BlockTags.f_13106_))) {
            level.m_46953_(pos, false, null);
        }
    }
}
