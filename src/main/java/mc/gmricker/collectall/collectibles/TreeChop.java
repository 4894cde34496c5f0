/*
 * Fells a whole tree from one log break, then hurries the decay of nearby leaves. onBlockBreak
 * checks the switch, the log tag, the player, the tool and the block under the log. treeChopping
 * then walks the connected logs, breaks them, spawns their drops at the start and returns the
 * positions it matched. Those positions become a DecayTask in ACTIVE_DECAYS, and onServerTick
 * works through it at the end of each server tick for 100 ticks.
 */
package mc.gmricker.collectall.collectibles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import mc.gmricker.collectall.Config;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TreeChop {

    /**
     * Pending decay work, keyed by level. An entry exists only while its list is non-empty,
     * because onServerTick removes empty lists.
     */
    private static final Map<ServerLevel, List<DecayTask>> ACTIVE_DECAYS = new HashMap<>();

    private static class DecayTask {
        /**
         * Positions that treeChopping matched; ticks counts the server ticks still to run,
         * starting at 100.
         */
        final Set<BlockPos> logs;
        int ticks;

        DecayTask(Set<BlockPos> logs, int ticks) {
            this.logs = logs;
            this.ticks = ticks;
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        final ServerLevel level = (ServerLevel) event.getLevel();
        final Player player = event.getPlayer();
        final BlockPos pos = event.getPos();
        final BlockState state = event.getState();

        if (!Config.ENABLE_TREE_CHOPPING.get()) {
            return;
        }

        if (level.f_46443_) {
            return;
        }

        final ItemStack tool = player.m_21205_();

        if (state.m_204336_(BlockTags.f_13106_) && player.m_6047_() && tool.m_204117_(ItemTags.f_271207_)) {
            BlockState below = level.m_8055_(pos.m_7495_());
            // The broken log counts as a base only when the block below it matches this tag or one
            // of three listed blocks; otherwise no chopping or decay is scheduled.
            boolean isBase = below.m_204336_(BlockTags.f_144274_)
                    || below.m_60713_(Blocks.f_50699_)
                    || below.m_60713_(Blocks.f_50690_)
                    || below.m_60713_(Blocks.f_50134_);

            if (isBase) {
                // 128 caps how many matching positions are visited, not how many are broken.
                Set<BlockPos> logs = treeChopping(level, pos, state, player, 128, tool);
                scheduleAcceleratedDecay(level, logs);
            }
        }
    }

    // All 26 neighbours of a block, including diagonals
    private static final List<BlockPos> OFFSETS = BlockPos.m_121886_(-1, -1, -1, 1, 1, 1)
            .filter(p -> p.m_123341_() != 0 || p.m_123342_() != 0 || p.m_123343_() != 0)
            .map(BlockPos::m_7949_)
            .toList();

    public static Set<BlockPos> treeChopping(ServerLevel serverLevel, BlockPos start, BlockState match, Player player,
            int limit, ItemStack tool) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> queue = new LinkedList<>();
        queue.add(start);

        List<ItemStack> collectedDrops = new ArrayList<>();
        boolean firstBlock = true;

        // visited.size() is tested before each poll, so at most limit positions are matched. Every
        // match enqueues all 26 neighbours, including ones already seen, and the contains check
        // below skips those duplicates.
        while (!queue.isEmpty() && visited.size() < limit) {
            BlockPos pos = queue.poll();

            if (visited.contains(pos)) {
                continue;
            }

            BlockState state = serverLevel.m_8055_(pos);

            // A position joins visited and spreads to its neighbours only if its state passes the
            // check against match's block. Failing positions are dropped without expanding, so the
            // walk follows one connected body of a single block type.
            if (state.m_60713_(match.m_60734_())) {
                visited.add(pos);

                if (player.m_36298_(state)) {
                    List<ItemStack> drops = Block.m_49874_(state, serverLevel, pos, null, player, tool);
                    collectedDrops.addAll(drops);

                    serverLevel.m_46953_(pos, false, player);
                }

                // The first matched position, start, is never charged here, and no position is
                // charged when the flag on this line is set. For example, a 10-log tree costs up
                // to 9 uses.
                if (!player.m_150110_().f_35937_ && !firstBlock) {
                    tool.m_41622_(1, player, (item) -> {
                        player.m_36246_(Stats.f_12983_.m_12902_(tool.m_41720_()));
                    });

                    if (tool.m_41619_()) {
                        // Leaving early still spawns the drops gathered so far and returns
                        // visited.
                        break;
                    }
                }

                firstBlock = false;

                for (BlockPos offset : OFFSETS) {
                    queue.add(pos.m_121955_(offset));
                }
            }
        }

        // All drops are spawned at the block the player broke
        for (ItemStack stack : collectedDrops) {
            Block.m_49840_(serverLevel, start, stack);
        }

        return visited;
    }

    private static void scheduleAcceleratedDecay(ServerLevel level, Set<BlockPos> logs) {
        // Each chop adds its own task, so overlapping chops in one level run side by side.
        ACTIVE_DECAYS.computeIfAbsent(level, lvl -> new ArrayList<>()).add(new DecayTask(logs, 100));
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // The key set is copied so that entries can be removed from the map inside this loop.
        for (ServerLevel level : List.copyOf(ACTIVE_DECAYS.keySet())) {
            List<DecayTask> tasks = ACTIVE_DECAYS.get(level);

            if (tasks == null) {
                continue;
            }

            Iterator<DecayTask> it = tasks.iterator();

            while (it.hasNext()) {
                DecayTask task = it.next();

                for (BlockPos logPos : task.logs) {
                    // radius 6 scans 13x13x13 = 2197 positions per log, so a 128-log task inspects
                    // up to 281,216 positions each tick for 100 ticks.
                    accelerateNaturalDecay(level, logPos, 6, 0.02F);
                }

                task.ticks--;

                if (task.ticks <= 0) {
                    // A task that starts with ticks 100 runs on 100 ticks and is removed on the
                    // last of them.
                    it.remove();
                }
            }

            if (tasks.isEmpty()) {
                ACTIVE_DECAYS.remove(level);
            }
        }
    }

    // Gives non-persistent leaves around the position extra random ticks so they decay sooner
    private static void accelerateNaturalDecay(ServerLevel level, BlockPos center, int radius, float chancePerLeaf) {
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    pos.m_122178_(center.m_123341_() + dx, center.m_123342_() + dy, center.m_123343_() + dz);

                    BlockState state = level.m_8055_(pos);

                    if (!state.m_204336_(BlockTags.f_13035_)) {
                        continue;
                    }

                    if (state.m_61143_(LeavesBlock.f_54419_)) {
                        continue;
                    }

                    // The comparison is made separately for each position, log, task and tick, so
                    // a leaf within range of several logs gets several chances per tick.
                    if (level.f_46441_.m_188501_() < chancePerLeaf) {
                        state.m_222972_(level, pos, level.f_46441_);
                    }
                }
            }
        }
    }

}
