package net.minecraft.client.resources;

import net.minecraft.resources.Identifier;

/** Stand-in of the game: a player's skin texture. */
public record PlayerSkin(Identifier texture) {
}
