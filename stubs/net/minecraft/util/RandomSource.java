// Stand-in for Minecraft's RandomSource, which cannot be had here: a seeded random.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {

    private final Random random;

    public RandomSource(final long seed) {
        this.random = new Random(seed);
    }

    public float m_188501_() {
        return random.nextFloat();
    }
}
