package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

/** Stand-in of the game: a sound, by id. */
public record SoundEvent(Identifier location) {
}
