package net.neoforged.neoforge.client.gui;

import net.minecraft.resources.Identifier;

/** Stand-in of NeoForge: the game's own HUD layer ids. */
public final class VanillaGuiLayers {
    public static final Identifier HOTBAR = Identifier.fromNamespaceAndPath("minecraft", "hotbar");

    private VanillaGuiLayers() {}
}
