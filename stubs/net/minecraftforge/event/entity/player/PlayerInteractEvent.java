// Stand-in for Forge's PlayerInteractEvent. RightClickBlock is posted once per hand; its components
// are named as Forge's getters.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {

    public record RightClickBlock(Level getLevel, Player getEntity, InteractionHand getHand, BlockPos getPos) {
    }
}
