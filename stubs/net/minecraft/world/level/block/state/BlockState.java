// Stand-in for Minecraft's BlockState: a block and its property values, equal to any state with the
// same block and values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block block, Map<Property<?>, Comparable<?>> values) {

    public Block m_60734_() {
        return block;
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.tags.contains(tag);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // A property the block doesn't have gives null here, where the game throws
        // IllegalArgumentException.
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        final Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        // Also adds a property the block doesn't have, where the game throws
        // IllegalArgumentException.
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
        block.randomTick(this, level, pos, random);
    }

    @Override
    public String toString() {
        return values.isEmpty() ? block.name : block.name + values;
    }
}
