/*
 * When ENABLE_HOE_WEEDING is on, breaking either of two specific blocks with a tool in the checked
 * tag also breaks every block of those two kinds in a 7x7 square at the same height around it.
 */
package mc.gmricker.collectall.collectibles;

import mc.gmricker.collectall.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HoeBreakGrass {

    @SubscribeEvent
    public static void onBreakGrass(final BlockEvent.BreakEvent event) {
        final Level level = (Level) event.getLevel();
        if (!Config.ENABLE_HOE_WEEDING.get()) {
            return;
        }

        if (level.f_46443_) {
            return;
        }

        final Player player = event.getPlayer();
        final ItemStack tool = player.m_21205_();
        final BlockPos pos = event.getPos();

        if (!tool.m_204117_(ItemTags.f_271298_)) {
            return;
        }

        if (level.m_8055_(pos).m_60713_(Blocks.f_50359_) || level.m_8055_(pos).m_60713_(Blocks.f_50034_)) {
            // radius 3 spans -3 to 3 on x and z, which is 49 positions including pos itself. y
            // stays fixed, so blocks of the same kinds above or below are left.
            int radius = 3;

            for (int dx = -radius; dx <= radius; dx++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos targetPos = pos.m_7918_(dx, 0, dz);
                    BlockState state = level.m_8055_(targetPos);

                    if (state.m_60713_(Blocks.f_50359_) || state.m_60713_(Blocks.f_50034_)) {
                        // No durability is charged here for the extra blocks, unlike in the crop
                        // harvest on right click.
                        level.m_46953_(targetPos, true, player);
                    }
                }
            }
        }
    }

}
