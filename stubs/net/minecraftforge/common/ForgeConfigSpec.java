// Stand-in for Forge's ForgeConfigSpec. A comment applies to the next define; set() stands for the
// user editing the mod's config file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;

public class ForgeConfigSpec {

    public final List<BooleanValue> values;

    private ForgeConfigSpec(List<BooleanValue> values) {
        this.values = List.copyOf(values);
    }

    public static class Builder {
        private final List<BooleanValue> values = new ArrayList<>();
        private String comment = "";

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String key, boolean defaultValue) {
            final BooleanValue value = new BooleanValue(key, comment, defaultValue);
            comment = "";
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values);
        }
    }

    public static class BooleanValue {
        public final String key;
        public final String comment;
        private boolean value;

        BooleanValue(String key, String comment, boolean value) {
            this.key = key;
            this.comment = comment;
            this.value = value;
        }

        /**
         * This stub returns the default or last set value at any time, unlike Forge, whose get
         * throws IllegalStateException before the config is loaded.
         */
        public Boolean get() {
            return value;
        }

        public void set(Boolean value) {
            this.value = value;
        }
    }
}
