// Stand-in for Forge's ForgeConfigSpec: each value kept by its path, with its default until set.
package net.minecraftforge.common;

import java.util.*;

public record ForgeConfigSpec(Map<String, BooleanValue> getValues) {
    public static class Builder {
        private String section = "";
        private final Map<String, BooleanValue> values = new LinkedHashMap<>();

        /**
         * Drops the comment, whereas Forge's builder attaches it to the next defined value.
         */
        public Builder comment(String comment) { return this; }

        public Builder push(String name) { section += name + "."; return this; }

        public Builder pop() { section = section.replaceAll("[^.]*\\.$", ""); return this; }

        public BooleanValue define(String name, boolean defaultValue) {
            var value = new BooleanValue();
            value.set(defaultValue);
            values.put(section + name, value);
            return value;
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(values); }
    }

    public static class BooleanValue {
        private Boolean value;

        public Boolean get() { return value; }

        public void set(Boolean value) { this.value = value; }

        @Override public String toString() { return String.valueOf(value); }
    }
}
