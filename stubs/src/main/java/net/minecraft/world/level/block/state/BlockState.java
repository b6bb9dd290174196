// Stand-in for Minecraft's BlockState: an immutable block with property values.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block m_60734_, Map<Property<?>, Object> values) {
    /**
     * Missing properties read as their default here, whereas Minecraft throws
     * IllegalArgumentException.
     */
    public <T> T m_61143_(Property<T> property) { return (T) values.getOrDefault(property, property.defaultValue()); }

    public <T> BlockState m_61124_(Property<T> property, T value) {
        var changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(m_60734_, changed);
    }

    @Override public String toString() { return m_60734_.m_7705_() + values; }
}
