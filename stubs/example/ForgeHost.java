// Does Forge's part, which cannot be had here: creates the mod, prints its config as Forge would
// write it, and posts a player's events to it on a small world, printing what each one changed.
package example;

import java.util.HashMap;
import java.util.Map;

import mc.gmricker.collectall.Collectall;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

public class ForgeHost {

    static final ServerLevel LEVEL = new ServerLevel();

    public static void main(String[] args) {
        new Collectall();
        for (var value : ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).values) {
            System.out.println("# " + value.comment + "\n" + value.key + " = " + value.get());
        }

        set(new Block("iron_ore", ItemTags.f_271360_, Tags.Blocks.ORES).defaultState(), 0, 0, 0, 1, 0, 0, 1, 1, 1);
        set(new Block("dirt", null, BlockTags.f_144274_).defaultState(), 10, -1, 0);
        set(new Block("oak_log", null, BlockTags.f_13106_).defaultState(), 10, 0, 0, 10, 1, 0, 10, 2, 0);
        set(new LeavesBlock("oak_leaves").defaultState(), 9, 3, 0, 10, 3, 0, 11, 3, 0);
        set(new CropBlock("wheat").defaultState().m_61124_(CropBlock.f_52244_, 7), 20, 0, 0, 21, 0, 1, 30, 0, 0, 31, 0, 2);
        set(Blocks.f_50034_.defaultState(), 40, 0, 0, 42, 0, 3);

        final ServerPlayer player = new ServerPlayer(new ItemStack(new Item("pickaxe", 250, ItemTags.f_271360_)));
        act("A pickaxe breaks an ore of a vein", player, () -> breakAt(player, 0));
        final ServerPlayer axe = new ServerPlayer(new ItemStack(new Item("axe", 250, ItemTags.f_271207_)));
        axe.crouching = true;
        act("A crouching axe breaks the base log of a tree", axe, () -> breakAt(axe, 10));
        act("100 server ticks pass", axe, () -> {
            for (int tick = 0; tick < 100; tick++) {
                // Only the END phase is posted here, whereas a running Forge server posts both a
                // START and an END ServerTickEvent on every tick.
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
            }
        });
        final ServerPlayer hoe = new ServerPlayer(new ItemStack(new HoeItem("hoe", 250)));
        act("A hoe breaks grown wheat", hoe, () -> breakAt(hoe, 20));
        act("A hoe right-clicks grown wheat", hoe, () -> MinecraftForge.EVENT_BUS.post(
                new PlayerInteractEvent.RightClickBlock(LEVEL, hoe, InteractionHand.MAIN_HAND, new BlockPos(30, 0, 0))));
        act("A hoe breaks grass", hoe, () -> breakAt(hoe, 40));
    }

    // Sets the state at each x, y, z triple
    static void set(BlockState state, int... xyz) {
        for (int i = 0; i < xyz.length; i += 3) {
            LEVEL.m_46597_(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2]), state);
        }
    }

    static void breakAt(ServerPlayer player, int x) {
        final BlockPos pos = new BlockPos(x, 0, 0);
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(LEVEL, pos, LEVEL.m_8055_(pos), player));
    }

    // Runs the action, then prints the blocks it changed, the items it dropped and the tool's damage
    static void act(String what, ServerPlayer player, Runnable action) {
        final Map<BlockPos, BlockState> before = new HashMap<>();
        BlockPos.m_121886_(-1, -1, -3, 43, 4, 3).forEach(pos -> before.put(pos, LEVEL.m_8055_(pos)));
        final int dropped = LEVEL.drops.size();
        action.run();
        System.out.println("\n" + what + ":");
        before.forEach((pos, state) -> {
            if (!state.equals(LEVEL.m_8055_(pos))) {
                System.out.println("  " + pos + " " + state + " -> " + LEVEL.m_8055_(pos));
            }
        });
        LEVEL.drops.subList(dropped, LEVEL.drops.size())
                .forEach(drop -> System.out.println("  dropped " + drop.stack() + " at " + drop.pos()));
        System.out.println("  " + player.m_21205_() + " damage " + player.m_21205_().damage());
    }
}
