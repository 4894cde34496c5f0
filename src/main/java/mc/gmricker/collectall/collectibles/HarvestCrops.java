/*
 * Lets a hoe act on a patch of mature crops instead of one. Breaking a crop fires onBreakCrops,
 * which breaks matching crops in a 5x5 square at the same height. A main-hand right click with a
 * hoe goes through onRightClick to onInteract, where each matching crop is broken, set back to a
 * fresh state and charged to the tool. Both paths return early when ENABLE_CROP_HARVESTING is off,
 * and no state is kept between events.
 */
package mc.gmricker.collectall.collectibles;

import mc.gmricker.collectall.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class HarvestCrops {

    // Breaking a grown crop with a hoe breaks the grown crops of the same kind around it
    @SubscribeEvent
    public static void onBreakCrops(final BlockEvent.BreakEvent event) {
        final ServerLevel level = (ServerLevel) event.getLevel();
        final Player player = event.getPlayer();
        final BlockPos pos = event.getPos();
        final BlockState state = level.m_8055_(pos);
        final ItemStack tool = player.m_21205_();

        if (!Config.ENABLE_CROP_HARVESTING.get()) {
            return;
        }

        if (level.f_46443_) {
            return;
        }

        if (state.m_60734_() instanceof CropBlock crop) {
            // The break path checks this item tag, while the click path checks for a HoeItem
            // instead.
            if (!tool.m_204117_(ItemTags.f_271298_)) {
                return;
            }

            // Only a broken crop that passes m_52307_ starts the area break; otherwise nothing
            // more is done.
            if (crop.m_52307_(state)) {
                int radius = 2;

                // radius 2 makes dx and dz run from -2 to 2, a 5x5 square of 25 positions
                // including pos itself, all at pos's height.
                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {
                        BlockPos targetPos = pos.m_7918_(dx, 0, dz);
                        BlockState targetState = level.m_8055_(targetPos);

                        if (targetState.m_60734_() instanceof CropBlock targetCrop) {
                            // The reference comparison with crop limits the sweep to the same
                            // block as the one broken, so other crop kinds in the square are left
                            // alone even when they pass m_52307_.
                            if (targetState.m_60734_() == crop && targetCrop.m_52307_(targetState)) {
                                level.m_46953_(targetPos, true, player);
                            }
                        }
                    }
                }
            }
            return;
        }
    }

    // Harvest
    @SubscribeEvent
    public static void onRightClick(PlayerInteractEvent.RightClickBlock event) {
        Level level = event.getLevel();
        Player player = event.getEntity();
        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        ItemStack stack = player.m_21205_();

        if (!Config.ENABLE_CROP_HARVESTING.get()) {
            return;
        }

        // RightClickBlock is posted once per hand, so this check keeps it to one harvest per
        // click.
        if (event.getHand() != InteractionHand.MAIN_HAND) {
            return;
        }

        if (!(stack.m_41720_() instanceof HoeItem)) {
            return;
        }

        // The casts on the next line are reached only when this returns false.
        if (level.m_5776_()) {
            return;
        }

        onInteract((ServerLevel) level, (ServerPlayer) player, pos, state, stack);
    }

    /**
     * Public, so it can be called with any state and tool, but it does nothing unless the state's
     * block is a CropBlock that passes m_52307_.
     */
    public static void onInteract(ServerLevel level, ServerPlayer player,
            BlockPos pos, BlockState state, ItemStack tool) {

        if (state.m_60734_() instanceof CropBlock crop) {

            if (crop.m_52307_(state)) {

                int radius = 2;

                for (int dx = -radius; dx <= radius; dx++) {
                    for (int dz = -radius; dz <= radius; dz++) {

                        BlockPos targetPos = pos.m_7918_(dx, 0, dz);
                        BlockState targetState = level.m_8055_(targetPos);

                        if (targetState.m_60734_() instanceof CropBlock targetCrop) {
                            if (targetState.m_60734_() == crop && targetCrop.m_52307_(targetState)) {
                                // The break must come before the set below, because in the other
                                // order the break would remove the replanted state.
                                level.m_46953_(targetPos, true, player);

                                // Replant the harvested crop at age 0
                                BlockState replanted = targetState.m_61124_(CropBlock.f_52244_, 0);
                                level.m_46597_(targetPos, replanted);

                                // Charged once per crop, so a full 5x5 field costs up to 25 uses
                                // in one click; a hoe that breaks ends the harvest.
                                tool.m_41622_(1, player, (item) -> {
                                    player.m_36246_(Stats.f_12983_.m_12902_(tool.m_41720_()));
                                });
                                if (tool.m_41619_()) {
                                    // return rather than break exits both loops, so positions
                                    // later in the scan (dz varies fastest, then dx) are not
                                    // visited.
                                    return;
                                }
                            }
                        }

                    }
                }
            }
            return;
        }
    }

}
