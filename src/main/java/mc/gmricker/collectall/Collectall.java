/*
 * Sets up the mod when the loader constructs it. It registers the common config spec and
 * subscribes four handler classes to the Forge game event bus, and each handler reads its own
 * switch from Config on every event.
 */
package mc.gmricker.collectall;

import com.mojang.logging.LogUtils;

import mc.gmricker.collectall.collectibles.HarvestCrops;
import mc.gmricker.collectall.collectibles.HoeBreakGrass;
import mc.gmricker.collectall.collectibles.OreMiner;
import mc.gmricker.collectall.collectibles.TreeChop;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(Collectall.MODID)
public class Collectall {

    public static final String MODID = "collectall";
    @SuppressWarnings("unused")
    private static final Logger LOGGER = LogUtils.getLogger();

    public Collectall() {

        FMLJavaModLoadingContext.get().getModEventBus();

        // Registers Config.SPEC as a COMMON config, so the four enable switches are read from its
        // file.
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        // Passing a Class registers its static @SubscribeEvent methods, and all four handler
        // classes keep their state in static members, so no instances are needed.
        MinecraftForge.EVENT_BUS.register(OreMiner.class);
        MinecraftForge.EVENT_BUS.register(TreeChop.class);
        MinecraftForge.EVENT_BUS.register(HarvestCrops.class);
        MinecraftForge.EVENT_BUS.register(HoeBreakGrass.class);

    }

}
