package mc.gmricker.collectall;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.Tags;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CollectallTest {

    static final Block IRON = new Block("iron_ore", ItemTags.f_271360_, Tags.Blocks.ORES);
    static final Block GOLD = new Block("gold_ore", ItemTags.f_271360_, Tags.Blocks.ORES);
    static final Block STONE = new Block("stone", ItemTags.f_271360_);
    static final Block OAK = new Block("oak_log", null, BlockTags.f_13106_);
    static final Block BIRCH = new Block("birch_log", null, BlockTags.f_13106_);
    static final Block DIRT = new Block("dirt", null, BlockTags.f_144274_);
    static final LeavesBlock LEAVES = new LeavesBlock("oak_leaves");
    static final CropBlock WHEAT = new CropBlock("wheat");
    static final CropBlock CARROTS = new CropBlock("carrots");
    static final BlockState GROWN_WHEAT = WHEAT.defaultState().m_61124_(CropBlock.f_52244_, 7);
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    ServerLevel level = new ServerLevel();

    @BeforeEach
    void load() {
        new Collectall();
    }

    static ServerPlayer holding(final String tool, final int maxDamage) {
        final Item item = switch (tool) {
            case "hoe" -> new HoeItem(tool, maxDamage);
            case "axe" -> new Item(tool, maxDamage, ItemTags.f_271207_);
            default -> new Item(tool, maxDamage, ItemTags.f_271360_);
        };
        return new ServerPlayer(new ItemStack(item));
    }

    void set(final BlockState state, final int x, final int y, final int z) {
        level.m_46597_(new BlockPos(x, y, z), state);
    }

    BlockState at(final int x, final int y, final int z) {
        return level.m_8055_(new BlockPos(x, y, z));
    }

    void breakOrigin(final Player player) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, ORIGIN, level.m_8055_(ORIGIN), player));
    }

    static void rightClickOrigin(final Level on, final Player player, final InteractionHand hand) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(on, player, hand, ORIGIN));
    }

    // Dirt under a trunk of oak logs from y 0 up to height - 1
    void tree(final int height) {
        set(DIRT.defaultState(), 0, -1, 0);
        for (int y = 0; y < height; y++) {
            set(OAK.defaultState(), 0, y, 0);
        }
    }

    @Test
    void loadRegistersTheFourFlagsOnAndTheHandlers() {
        final List<ForgeConfigSpec.BooleanValue> values = ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).values;
        assertEquals(List.of("enableVeinMining", "enableTreeChopping", "enableCropHarvesting", "enableHoeWeeding"),
                values.stream().map(value -> value.key).toList());
        assertTrue(values.stream().allMatch(ForgeConfigSpec.BooleanValue::get));

        set(Blocks.f_50034_.defaultState(), 0, 0, 0);
        breakOrigin(holding("hoe", 10));
        assertEquals(1, level.drops.size());
    }

    @Test
    void pickaxeMinesTheWholeVeinOnly() {
        set(IRON.defaultState(), 0, 0, 0);
        set(IRON.defaultState(), 1, 0, 0);
        set(IRON.defaultState(), 2, 1, 1);
        set(GOLD.defaultState(), 0, 1, 0);
        set(STONE.defaultState(), -1, 0, 0);
        final ServerPlayer player = holding("pickaxe", 100);
        breakOrigin(player);

        assertEquals("air", at(2, 1, 1).toString());
        assertEquals("air", at(1, 0, 0).toString());
        assertEquals(GOLD, at(0, 1, 0).m_60734_());
        assertEquals(STONE, at(-1, 0, 0).m_60734_());
        assertEquals(3, level.drops.stream().filter(drop -> drop.pos().equals(ORIGIN)).count());
        assertEquals(2, player.m_21205_().damage());
    }

    @Test
    void crouchingAxeOnTheBaseChopsTheTreeThenItsLeavesDecay() {
        tree(8);
        set(BIRCH.defaultState(), 1, 0, 0);
        set(LEAVES.defaultState(), 0, 8, 0);
        set(LEAVES.defaultState(), 1, 7, 1);
        set(LEAVES.defaultState().m_61124_(LeavesBlock.f_54419_, true), -1, 8, 0);
        final ServerPlayer player = holding("axe", 100);
        player.crouching = true;
        breakOrigin(player);

        for (int y = 0; y < 8; y++) {
            assertEquals("air", at(0, y, 0).toString());
        }
        assertEquals(BIRCH, at(1, 0, 0).m_60734_());
        assertEquals(8, level.drops.stream().filter(d -> d.pos().equals(ORIGIN) && d.stack().m_41720_().name.equals("oak_log")).count());
        assertEquals(7, player.m_21205_().damage());

        for (int tick = 0; tick < 100; tick++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        }
        assertEquals(LEAVES, at(0, 8, 0).m_60734_());
        for (int tick = 0; tick < 100; tick++) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        }
        assertEquals("air", at(0, 8, 0).toString());
        assertEquals("air", at(1, 7, 1).toString());
        assertEquals(LEAVES, at(-1, 8, 0).m_60734_());
    }

    @Test
    void hoeBreakingGrownWheatBreaksTheGrownWheatAroundIt() {
        set(GROWN_WHEAT, 0, 0, 0);
        set(GROWN_WHEAT, 2, 0, -2);
        set(GROWN_WHEAT, 3, 0, 0);
        set(WHEAT.defaultState(), 1, 0, 0);
        set(CARROTS.defaultState().m_61124_(CropBlock.f_52244_, 7), -1, 0, 0);
        breakOrigin(holding("hoe", 10));

        assertEquals("air", at(0, 0, 0).toString());
        assertEquals("air", at(2, 0, -2).toString());
        assertEquals(GROWN_WHEAT, at(3, 0, 0));
        assertEquals(WHEAT.defaultState(), at(1, 0, 0));
        assertEquals(CARROTS, at(-1, 0, 0).m_60734_());
        assertEquals(2, level.drops.size());
    }

    @Test
    void hoeRightClickHarvestsAndReplantsTheGrownWheat() {
        set(GROWN_WHEAT, 0, 0, 0);
        set(GROWN_WHEAT, -2, 0, 2);
        set(GROWN_WHEAT, 1, 0, 1);
        final ServerPlayer player = holding("hoe", 10);
        rightClickOrigin(level, player, InteractionHand.MAIN_HAND);

        assertEquals(WHEAT.defaultState(), at(0, 0, 0));
        assertEquals(WHEAT.defaultState(), at(-2, 0, 2));
        assertEquals(WHEAT.defaultState(), at(1, 0, 1));
        assertEquals(3, level.drops.size());
        assertEquals(3, player.m_21205_().damage());
    }

    @Test
    void hoeBreakingGrassWeedsTheSquareOnItsLevel() {
        set(Blocks.f_50034_.defaultState(), 0, 0, 0);
        set(Blocks.f_50359_.defaultState(), 3, 0, -3);
        set(Blocks.f_50034_.defaultState(), 4, 0, 0);
        set(Blocks.f_50034_.defaultState(), 0, 1, 0);
        set(DIRT.defaultState(), 1, 0, 0);
        breakOrigin(holding("hoe", 10));

        assertEquals("air", at(0, 0, 0).toString());
        assertEquals("air", at(3, 0, -3).toString());
        assertEquals(Blocks.f_50034_, at(4, 0, 0).m_60734_());
        assertEquals(Blocks.f_50034_, at(0, 1, 0).m_60734_());
        assertEquals(DIRT, at(1, 0, 0).m_60734_());
    }

    @Test
    void eachFlagOffLeavesItsBreakAlone() {
        final ServerPlayer axe = holding("axe", 100);
        axe.crouching = true;
        final List<ForgeConfigSpec.BooleanValue> flags = List.of(Config.ENABLE_VEIN_MINING,
                Config.ENABLE_TREE_CHOPPING, Config.ENABLE_CROP_HARVESTING, Config.ENABLE_HOE_WEEDING);
        final List<Runnable> worlds = List.of(() -> set(IRON.defaultState(), 0, 0, 0), () -> tree(2),
                () -> set(GROWN_WHEAT, 0, 0, 0), () -> set(Blocks.f_50034_.defaultState(), 0, 0, 0));
        final List<ServerPlayer> players = List.of(holding("pickaxe", 100), axe, holding("hoe", 10),
                holding("hoe", 10));
        for (int i = 0; i < flags.size(); i++) {
            level = new ServerLevel();
            worlds.get(i).run();
            final BlockState before = at(0, 0, 0);
            flags.get(i).set(false);
            try {
                breakOrigin(players.get(i));
            } finally {
                flags.get(i).set(true);
            }
            assertEquals(before, at(0, 0, 0));
            assertTrue(level.drops.isEmpty());
        }
    }

    @Test
    void veinMiningNeedsAPickaxeAndAnOre() {
        set(IRON.defaultState(), 0, 0, 0);
        set(IRON.defaultState(), 1, 0, 0);
        breakOrigin(holding("axe", 100));
        assertEquals(IRON, at(1, 0, 0).m_60734_());

        set(STONE.defaultState(), 0, 0, 0);
        set(STONE.defaultState(), 0, 1, 0);
        breakOrigin(holding("pickaxe", 100));
        assertEquals(STONE, at(0, 1, 0).m_60734_());
    }

    @Test
    void treeChoppingNeedsCrouchingTheBaseAndAnAxe() {
        tree(3);
        breakOrigin(holding("axe", 100));
        assertEquals(OAK, at(0, 1, 0).m_60734_());

        set(STONE.defaultState(), 0, -1, 0);
        final ServerPlayer axe = holding("axe", 100);
        axe.crouching = true;
        breakOrigin(axe);
        assertEquals(OAK, at(0, 1, 0).m_60734_());

        set(DIRT.defaultState(), 0, -1, 0);
        final ServerPlayer pickaxe = holding("pickaxe", 100);
        pickaxe.crouching = true;
        breakOrigin(pickaxe);
        assertEquals(OAK, at(0, 1, 0).m_60734_());
    }

    @Test
    void anAxeBreakingMidTreeStopsTheChopAndAwardsTheStat() {
        tree(5);
        final ServerPlayer player = holding("axe", 2);
        player.crouching = true;
        final Item axe = player.m_21205_().m_41720_();
        breakOrigin(player);

        assertEquals("air", at(0, 2, 0).toString());
        assertEquals(OAK, at(0, 3, 0).m_60734_());
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(List.of(Stats.f_12983_.m_12902_(axe)), player.stats);
        assertEquals(3, level.drops.size());
    }

    @Test
    void creativeChopsWithoutWear() {
        tree(4);
        final ServerPlayer player = holding("axe", 100);
        player.crouching = true;
        player.m_150110_().f_35937_ = true;
        breakOrigin(player);

        assertEquals("air", at(0, 3, 0).toString());
        assertEquals(0, player.m_21205_().damage());
    }

    @Test
    void rightClickNeedsTheMainHandAHoeAndTheServer() {
        set(GROWN_WHEAT, 0, 0, 0);
        rightClickOrigin(level, holding("hoe", 10), InteractionHand.OFF_HAND);
        rightClickOrigin(level, holding("pickaxe", 10), InteractionHand.MAIN_HAND);
        assertEquals(GROWN_WHEAT, at(0, 0, 0));

        final Level client = new Level(true);
        client.m_46597_(ORIGIN, GROWN_WHEAT);
        rightClickOrigin(client, holding("hoe", 10), InteractionHand.MAIN_HAND);
        assertEquals(GROWN_WHEAT, client.m_8055_(ORIGIN));
    }
}
