// Stand-in for Forge.
package net.minecraftforge.common;

import java.util.concurrent.atomic.AtomicReference;

public class ForgeConfigSpec {
    public static class ConfigValue<T> extends AtomicReference<T> { }

    public static final class BooleanValue extends ConfigValue<Boolean> { }

    public static final class IntValue extends ConfigValue<Integer> { }

    public static final class Builder {
        public Builder push(String path) { return this; }
        public Builder pop() { return this; }
        public ForgeConfigSpec build() { return new ForgeConfigSpec(); }
        public BooleanValue define(String path, boolean defaultValue) { return define(new BooleanValue(), defaultValue); }
        /**
         * Ignores min and max; Forge corrects out-of-range values when the config loads.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) { return define(new IntValue(), defaultValue); }

        private static <T, V extends ConfigValue<T>> V define(V value, T defaultValue) {
            value.set(defaultValue);
            return value;
        }
    }
}
