/*
 * Declares four boolean switches, all defaulting to true, that gate the break and click handlers,
 * and builds them into the spec the mod registers. Static initializers run in textual order, so
 * the comment block runs first, then each define adds its key to the shared builder, then SPEC is
 * built.
 */
package mc.gmricker.collectall;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.config.ModConfigEvent;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static  {
        BUILDER.comment("CollectAll Configuration");
    }

    /**
     * OreMiner reads this with get() at the start of its break handler, and TreeChop, HarvestCrops
     * (both handlers) and HoeBreakGrass read their own switch the same way, so a changed value
     * applies from the next event.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_VEIN_MINING = BUILDER
        .comment("Enable Vein Mining (Use a pickaxe to collect all the ores around)")
        .define("enableVeinMining", true);
    public static final ForgeConfigSpec.BooleanValue ENABLE_TREE_CHOPPING = BUILDER
        .comment("Enable Tree Chopping (Use an axe while crouching at the base of the tree)")
        .define("enableTreeChopping", true);

    public static final ForgeConfigSpec.BooleanValue ENABLE_CROP_HARVESTING = BUILDER
        .comment("Enable Crop Harvesting (Use a hoe to harvest plants grown in a certain area)")
        .define("enableCropHarvesting", true);
    public static final ForgeConfigSpec.BooleanValue ENABLE_HOE_WEEDING = BUILDER
        .comment("Enable Hoe Weeding (weeding grass in a certain area)")
        .define("enableHoeWeeding", true);

    // Built last so that every value defined above is part of the spec
    static ForgeConfigSpec SPEC = BUILDER.build();

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        // nothing to do here
    }

}
