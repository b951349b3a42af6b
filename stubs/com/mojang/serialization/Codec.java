package com.mojang.serialization;

/** Stand-in of the game's serialization library: turns a saved value back into its type. */
public interface Codec<A> {
    Codec<Integer> INT = saved -> ((Number) saved).intValue();

    A read(Object saved);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }
}
