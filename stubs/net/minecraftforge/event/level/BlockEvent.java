// Stand-in for Forge's BlockEvent, which cannot be had here. BreakEvent is posted while the broken
// block is still in the level.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEvent {

    private final Level level;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(final Level level, final BlockPos pos, final BlockState state) {
        this.level = level;
        this.pos = pos;
        this.state = state;
    }

    public Level getLevel() {
        return level;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getState() {
        return state;
    }

    public static class BreakEvent extends BlockEvent {
        private final Player player;

        public BreakEvent(final Level level, final BlockPos pos, final BlockState state, final Player player) {
            super(level, pos, state);
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }
    }
}
