package mc.gmricker;

import mc.gmricker.collectall.collectibles.TreeChop;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class Core {

    public static final Miner miner = new Miner();

    public static class Miner {

        /**
         * A vein is flooded like a tree: the same block only, across all 26 neighbours, with the
         * drops spawned at pos and the tool worn.
         */
        public void breakAround(ServerLevel level, BlockPos pos, BlockState state, Player player, int limit,
                ItemStack tool) {
            TreeChop.treeChopping(level, pos, state, player, limit, tool);
        }
    }

}
