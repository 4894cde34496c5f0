// Stand-in for Minecraft's block state Property, which cannot be had here.
package net.minecraft.world.level.block.state.properties;

public record Property<T extends Comparable<T>>(String name) {
}
