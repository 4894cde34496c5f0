// Stand-in for Minecraft's TagKey: a named tag for blocks or items.
package net.minecraft.tags;

public record TagKey<T>(String name) {
}
