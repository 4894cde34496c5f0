/*
 * Checks the mod end to end through the Forge event bus: each test lays out blocks in a
 * ServerLevel, posts a break or right-click at the origin as a player holding a named tool, then
 * reads back the block states, the level's drops list and the tool's damage. A fresh Collectall is
 * built before each test and the level field belongs to each test instance, so worlds don't carry
 * over. The four Config flags, though, are static and shared between tests, so a test that turns
 * one off must restore it in a finally block.
 */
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
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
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

    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    /**
     * An empty level reads every unset position as air, so this is the state a removed block
     * leaves behind.
     */
    static final BlockState AIR = new ServerLevel().m_8055_(ORIGIN);
    /**
     * IRON and STONE both need a tool in the pickaxes tag f_271360_ to drop, but only IRON carries
     * the ores tag; the vein test tells them apart by that tag alone.
     */
    static final BlockState IRON = new Block("iron_ore", ItemTags.f_271360_, Tags.Blocks.ORES).defaultState();
    static final BlockState STONE = new Block("stone", ItemTags.f_271360_).defaultState();
    /**
     * Logs and dirt need no tool; tree() stands a trunk of OAK on DIRT, and
     * treeChoppingNeedsCrouchingTheBaseAndAnAxe swaps the dirt for stone to show that the base
     * must stand on dirt.
     */
    static final BlockState OAK = new Block("oak_log", null, BlockTags.f_13106_).defaultState();
    static final BlockState DIRT = new Block("dirt", null, BlockTags.f_144274_).defaultState();
    static final BlockState LEAVES = new LeavesBlock("oak_leaves").defaultState();
    static final BlockState SEEDED = new CropBlock("wheat").defaultState();
    /**
     * Age 7 is the age at which the crop block counts as ripe; SEEDED, at age 0, is what a
     * harvested crop is replanted as.
     */
    static final BlockState GROWN = SEEDED.m_61124_(CropBlock.f_52244_, 7);
    static final BlockState GRASS = Blocks.f_50034_.defaultState();

    ServerLevel level = new ServerLevel();

    @BeforeEach
    void load() {
        // Built before every test so that its config and event handlers are registered before any
        // event is posted.
        new Collectall();
    }

    // A pickaxe unless the tool is named hoe or axe, each breaking at 100 damage
    static ServerPlayer holding(String tool, boolean crouching) {
        final ServerPlayer player = new ServerPlayer(new ItemStack(tool.equals("hoe") ? new HoeItem(tool, 100)
                : new Item(tool, 100, tool.equals("axe") ? ItemTags.f_271207_ : ItemTags.f_271360_)));
        player.crouching = crouching;
        return player;
    }

    // Sets the state at each x, y, z triple
    void set(BlockState state, int... xyz) {
        // Reads the coordinates in threes, so a count that isn't a multiple of three runs off the
        // end of the array; set(IRON, 0, 0, 0, 1, 0, 0) sets two blocks.
        for (int i = 0; i < xyz.length; i += 3) {
            level.m_46597_(new BlockPos(xyz[i], xyz[i + 1], xyz[i + 2]), state);
        }
    }

    BlockState at(int x, int y, int z) {
        return level.m_8055_(new BlockPos(x, y, z));
    }

    void breakOrigin(ServerPlayer player) {
        // The event carries whatever state sits at the origin now, air if nothing was set, so the
        // block has to be placed first.
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, ORIGIN, level.m_8055_(ORIGIN), player));
    }

    /**
     * Takes the level as an argument so that a client-side level can be passed in, as the
     * right-click test does.
     */
    static void rightClickOrigin(Level on, ServerPlayer player, InteractionHand hand) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(on, player, hand, ORIGIN));
    }

    // A trunk of oak logs from y 0 up, standing on dirt
    void tree(int height) {
        set(DIRT, 0, -1, 0);
        // Logs fill y 0 to height - 1, so tree(8) tops out at y 7, and leaves set at y 8 sit just
        // above it.
        for (int y = 0; y < height; y++) {
            set(OAK, 0, y, 0);
        }
    }

    @Test
    void loadRegistersTheFourFlagsOnAndTheHandlers() {
        // Builder.define appends, so this list must match the order in which the four keys were
        // defined.
        final List<BooleanValue> values = ModLoadingContext.get().getConfig(ModConfig.Type.COMMON).values;
        assertEquals(List.of("enableVeinMining", "enableTreeChopping", "enableCropHarvesting", "enableHoeWeeding"),
                values.stream().map(value -> value.key).toList());
        // All four flags default to on.
        assertTrue(values.stream().allMatch(BooleanValue::get));

        set(GRASS, 0, 0, 0);
        // Also shows that the registered handlers react: the grass at the origin has to end as
        // air.
        breakOrigin(holding("hoe", false));
        assertEquals(AIR, at(0, 0, 0));
    }

    @Test
    void pickaxeMinesTheWholeVeinOnly() {
        set(IRON, 0, 0, 0, 1, 0, 0, 2, 1, 1);
        final BlockState gold = new Block("gold_ore", ItemTags.f_271360_, Tags.Blocks.ORES).defaultState();
        set(gold, 0, 1, 0);
        final ServerPlayer player = holding("pickaxe", false);
        breakOrigin(player);

        assertEquals(List.of(AIR, AIR, AIR, gold), List.of(at(0, 0, 0), at(1, 0, 0), at(2, 1, 1), at(0, 1, 0)));
        // All three drops land at the origin, even though two of the blocks were elsewhere.
        assertEquals(3, level.drops.stream().filter(drop -> drop.pos().equals(ORIGIN)).count());
        // Wear is one point per block beyond the one broken: three ores give 2 here, and eight
        // logs give 7 in the tree test.
        assertEquals(2, player.m_21205_().damage());
    }

    @Test
    void crouchingAxeOnTheBaseChopsTheTreeThenItsLeavesDecay() {
        tree(8);
        // A log of another kind right beside the trunk, which the chop must leave; it lies 8
        // blocks below the leaves, outside the 6-block reach of their decay check, so it doesn't
        // keep them alive.
        final BlockState birch = new Block("birch_log", null, BlockTags.f_13106_).defaultState();
        set(birch, 1, 0, 0);
        set(LEAVES, 0, 8, 0);
        set(LEAVES.m_61124_(LeavesBlock.f_54419_, true), 1, 8, 0);
        final ServerPlayer player = holding("axe", true);
        breakOrigin(player);

        assertEquals(List.of(AIR, AIR, birch), List.of(at(0, 0, 0), at(0, 7, 0), at(1, 0, 0)));
        assertEquals(8, level.drops.stream().filter(drop -> drop.pos().equals(ORIGIN)).count());
        assertEquals(7, player.m_21205_().damage());

        // The leaf that is not persistent must still be there after 100 START ticks, so only END
        // ticks may decay it, and after the END ticks it has to be gone.
        for (TickEvent.Phase phase : List.of(TickEvent.Phase.START, TickEvent.Phase.END)) {
            assertEquals(LEAVES, at(0, 8, 0));
            for (int tick = 0; tick < 100; tick++) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
            }
        }
        // The persistent leaf stays, whatever the ticks.
        assertEquals(List.of(AIR, LEAVES.m_61124_(LeavesBlock.f_54419_, true)), List.of(at(0, 8, 0), at(1, 8, 0)));
    }

    @Test
    void hoeBreakingGrownWheatBreaksTheGrownWheatAroundIt() {
        // Grown carrots are ripe too but are another crop, and must be left standing beside the
        // broken wheat.
        final BlockState carrots = new CropBlock("carrots").defaultState().m_61124_(CropBlock.f_52244_, 7);
        set(GROWN, 0, 0, 0, 2, 0, -2, 3, 0, 0);
        set(SEEDED, 1, 0, 0);
        set(carrots, -1, 0, 0);
        // Of the grown wheat, (2,0,-2) lies two blocks off on both x and z and is taken, while
        // (3,0,0) lies three off and stays; the unripe wheat at (1,0,0) also stays, which leaves
        // two drops.
        breakOrigin(holding("hoe", false));

        assertEquals(List.of(AIR, AIR, GROWN, SEEDED, carrots), List.of(at(0, 0, 0), at(2, 0, -2), at(3, 0, 0),
                at(1, 0, 0), at(-1, 0, 0)));
        assertEquals(2, level.drops.size());
    }

    @Test
    void hoeRightClickHarvestsAndReplantsTheGrownWheat() {
        set(GROWN, 0, 0, 0, -2, 0, 2);
        final ServerPlayer player = holding("hoe", false);
        rightClickOrigin(level, player, InteractionHand.MAIN_HAND);

        // Both grown crops, the clicked one and the one two blocks off on x and z, go back to age
        // 0, each dropping once and wearing the hoe once.
        assertEquals(List.of(SEEDED, SEEDED), List.of(at(0, 0, 0), at(-2, 0, 2)));
        assertEquals(2, level.drops.size());
        assertEquals(2, player.m_21205_().damage());
    }

    @Test
    void hoeBreakingGrassWeedsTheSquareOnItsLevel() {
        set(GRASS, 0, 0, 0, 4, 0, 0, 0, 1, 0);
        set(Blocks.f_50359_.defaultState(), 3, 0, -3);
        set(DIRT, 1, 0, 0);
        // Tall grass three blocks off on x and z is weeded, but grass four off on x, grass one
        // block up and the dirt beside the origin stay, so weeding keeps to the broken block's
        // level and reaches three blocks but not four.
        breakOrigin(holding("hoe", false));

        assertEquals(List.of(AIR, AIR, GRASS, GRASS, DIRT), List.of(at(0, 0, 0), at(3, 0, -3), at(4, 0, 0),
                at(0, 1, 0), at(1, 0, 0)));
    }

    @Test
    void eachFlagOffLeavesItsBlockAlone() {
        // Flags, states and tools line up by index, so each block is tried with the tool that its
        // feature needs.
        final List<BooleanValue> flags = List.of(Config.ENABLE_VEIN_MINING, Config.ENABLE_TREE_CHOPPING,
                Config.ENABLE_CROP_HARVESTING, Config.ENABLE_HOE_WEEDING);
        final List<BlockState> states = List.of(IRON, OAK, GROWN, GRASS);
        final List<String> tools = List.of("pickaxe", "axe", "hoe", "hoe");
        for (int i = 0; i < flags.size(); i++) {
            // A new level each round, with dirt under the origin so that the oak counts as a tree
            // base.
            level = new ServerLevel();
            set(DIRT, 0, -1, 0);
            set(states.get(i), 0, 0, 0);
            flags.get(i).set(false);
            try {
                // The player crouches so the tree chop isn't skipped for that reason, and both a
                // break and a right-click are posted, so neither path may change the block.
                breakOrigin(holding(tools.get(i), true));
                rightClickOrigin(level, holding(tools.get(i), true), InteractionHand.MAIN_HAND);
            } finally {
                // Restored even when posting throws, since every other test shares the flags.
                flags.get(i).set(true);
            }
            assertEquals(states.get(i), at(0, 0, 0));
        }
    }

    @Test
    void veinMiningNeedsAPickaxeAndAnOre() {
        set(IRON, 0, 0, 0, 1, 0, 0);
        final ServerPlayer axe = holding("axe", false);
        // An axe on ore, then a pickaxe on stone, which needs a pickaxe but isn't an ore: neither
        // may drop anything, and the axe may take no wear.
        breakOrigin(axe);
        set(STONE, 0, 0, 0, 1, 0, 0);
        breakOrigin(holding("pickaxe", false));
        assertTrue(level.drops.isEmpty() && axe.m_21205_().damage() == 0);
    }

    @Test
    void treeChoppingNeedsCrouchingTheBaseAndAnAxe() {
        tree(2);
        // Three breaks that each miss one condition: not crouching, stone under the trunk, then a
        // pickaxe instead of an axe; the trunk has two logs, so any chop would drop something.
        breakOrigin(holding("axe", false));
        set(STONE, 0, -1, 0);
        breakOrigin(holding("axe", true));
        set(DIRT, 0, -1, 0);
        breakOrigin(holding("pickaxe", true));
        assertTrue(level.drops.isEmpty());
    }

    @Test
    void anAxeBreakingMidTreeStopsTheChopAndCreativeWearsNone() {
        tree(5);
        // This axe breaks at 2 damage, which it reaches after the second log past the base, so the
        // logs at y 0 to 2 go and y 3 is left.
        final ServerPlayer player = new ServerPlayer(new ItemStack(new Item("axe", 2, ItemTags.f_271207_)));
        player.crouching = true;
        // Taken before breaking, since the stack holds no item once it is worn out.
        final Item axe = player.m_21205_().m_41720_();
        breakOrigin(player);
        assertEquals(List.of(AIR, OAK), List.of(at(0, 2, 0), at(0, 3, 0)));
        assertTrue(player.m_21205_().m_41619_());
        // Exactly one broken stat, awarded for the axe when it wears out.
        assertEquals(List.of(Stats.f_12983_.m_12902_(axe)), player.stats);

        level = new ServerLevel();
        tree(5);
        final ServerPlayer creative = holding("axe", true);
        // Creative: the whole five-log trunk goes and the axe takes no wear.
        creative.m_150110_().f_35937_ = true;
        breakOrigin(creative);
        assertEquals(AIR, at(0, 4, 0));
        assertEquals(0, creative.m_21205_().damage());
    }

    @Test
    void rightClickNeedsTheMainHandAHoeAndTheServer() {
        set(GROWN, 0, 0, 0);
        // Off hand, then a pickaxe, then a client-side level: the grown wheat in both levels must
        // stay grown.
        rightClickOrigin(level, holding("hoe", false), InteractionHand.OFF_HAND);
        rightClickOrigin(level, holding("pickaxe", false), InteractionHand.MAIN_HAND);
        final Level client = new Level(true);
        client.m_46597_(ORIGIN, GROWN);
        rightClickOrigin(client, holding("hoe", false), InteractionHand.MAIN_HAND);

        assertEquals(List.of(GROWN, GROWN), List.of(level.m_8055_(ORIGIN), client.m_8055_(ORIGIN)));
    }
}
