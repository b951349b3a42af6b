package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.GuiGraphicsExtractor;

/** Stand-in of NeoForge: one layer of the HUD, drawn each frame. */
public interface GuiLayer {
    void render(GuiGraphicsExtractor graphics, float partialTick);
}
