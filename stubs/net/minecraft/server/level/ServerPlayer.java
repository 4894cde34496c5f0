// Stand-in for Minecraft's ServerPlayer, which cannot be had here.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer extends Player {

    public ServerPlayer(final ItemStack mainHand) {
        super(mainHand);
    }
}
