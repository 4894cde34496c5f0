// Stand-in for Minecraft's StatType, which cannot be had here: a kind of statistic kept per value.
package net.minecraft.stats;

public record StatType<T>(String name) {

    public Stat<T> m_12902_(final T value) {
        return new Stat<>(this, value);
    }
}
