// Stand-in for Minecraft's Registry: entries by id, in the order the host registers them; for an unknown id, get
// answers the "air" entry if any, as the game's item registry does.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    public <V extends T> V register(String id, V value) { entries.put(new ResourceLocation(id), value); return value; }

    /**
     * Every registry here falls back to "air"; the game's plain registries give null.
     */
    public T m_7745_(ResourceLocation id) { return entries.getOrDefault(id, entries.get(new ResourceLocation("air"))); }

    public Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(entries.get(id)); }

    public ResourceLocation getKey(T value) {
        for (var e : entries.entrySet()) if (e.getValue() == value) return e.getKey();
        return null;
    }

    @Override public Iterator<T> iterator() { return entries.values().iterator(); }
}
