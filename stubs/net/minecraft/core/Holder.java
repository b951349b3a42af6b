package net.minecraft.core;

/** Stand-in of the game: a reference to a registered value. */
public interface Holder<T> {
    T value();
}
