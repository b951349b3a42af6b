package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

/** Stand-in of the game: values registered under ids. */
public class Registry<T> {
    private final Map<Identifier, T> values = new LinkedHashMap<>();

    /**
     * Replaces an existing id silently; the game's registries reject duplicates.
     */
    public <V extends T> V register(Identifier id, V value) {
        values.put(id, value);
        return value;
    }

    public T getValue(Identifier id) {
        return values.get(id);
    }

    public Identifier getKey(T value) {
        for (Map.Entry<Identifier, T> entry : values.entrySet()) {
            if (entry.getValue() == value) return entry.getKey();
        }
        return null;
    }
}
