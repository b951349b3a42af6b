package com.mojang.serialization;

import java.util.Map;

/** Stand-in of the game's serialization library: one value written and read under a field name. */
public record MapCodec<A>(String name, Codec<A> codec) {
    public void encode(A value, Map<String, Object> fields) {
        fields.put(name, value);
    }

    public A decode(Map<String, Object> fields) {
        return codec.read(fields.get(name));
    }
}
