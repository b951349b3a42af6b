package com.mojang.blaze3d.platform;

/** Stand-in of the game: the window's size in gui-scaled pixels. */
public class Window {
    public int guiScaledWidth = 427;
    public int guiScaledHeight = 240;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
