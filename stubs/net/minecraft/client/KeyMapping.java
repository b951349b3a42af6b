package net.minecraft.client;

import net.minecraft.resources.Identifier;

/** Stand-in of the game: a named, rebindable key in a category of the controls; counts its presses. */
public class KeyMapping {
    public final String name;
    public int key;
    public final Category category;
    public int clickCount;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {}
}
