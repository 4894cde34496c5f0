/*
 * When vein mining is enabled, breaking a block in the Forge ores tag with a tool in the checked
 * item tag hands the work to Core.miner.breakAround. Any other break is left alone.
 */
package mc.gmricker.collectall.collectibles;

import mc.gmricker.Core;
import mc.gmricker.collectall.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class OreMiner {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        final ServerLevel level = (ServerLevel) event.getLevel();
        final Player player = event.getPlayer();
        final BlockPos pos = event.getPos();
        final BlockState state = event.getState();

        if (!Config.ENABLE_VEIN_MINING.get()) {
            return;
        }

        if (level.f_46443_) {
            return;
        }

        final ItemStack tool = player.m_21205_();

        if (state.m_204336_(Tags.Blocks.ORES) && tool.m_204117_(ItemTags.f_271360_)) {
            // Passes the event's state rather than one read from the level, along with the
            // player's tool and the number 64.
            Core.miner.breakAround(level, pos, state, player, 64, tool);
        }
    }

}
