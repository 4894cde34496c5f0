// Stand-in for Minecraft's TagKey, which cannot be had here: a named tag for blocks or items.
package net.minecraft.tags;

public record TagKey<T>(String name) {
}
