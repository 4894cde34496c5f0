// Stand-in for Forge's PlayerInteractEvent, which cannot be had here; it is posted once per hand.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {

    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    public PlayerInteractEvent(final Level level, final Player player, final InteractionHand hand, final BlockPos pos) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    public Level getLevel() {
        return level;
    }

    public Player getEntity() {
        return player;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public BlockPos getPos() {
        return pos;
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(final Level level, final Player player, final InteractionHand hand, final BlockPos pos) {
            super(level, player, hand, pos);
        }
    }
}
