package net.minecraft.client.gui;

/** Stand-in of the game: a font whose every character is 6 pixels wide and 9 high. */
public class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        // Every character is 6 wide here; the game's font measures each glyph.
        return 6 * text.length();
    }
}
