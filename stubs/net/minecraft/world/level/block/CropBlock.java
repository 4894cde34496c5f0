// Stand-in for Minecraft's CropBlock: a crop grows from age 0 to 7.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class CropBlock extends Block {

    public static final Property<Integer> f_52244_ = new Property<>("age");

    public CropBlock(String name) {
        super(name, null);
    }

    @Override
    public BlockState defaultState() {
        return new BlockState(this, Map.of(f_52244_, 0));
    }

    /**
     * Ripe at a fixed age of 7, where game crops such as beetroot have a lower maximum age.
     */
    public boolean m_52307_(BlockState state) {
        return state.m_61143_(f_52244_) >= 7;
    }
}
