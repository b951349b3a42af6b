package net.minecraft.world.entity;

/** Stand-in of the game: a kind of entity, known by its key in BuiltInRegistries.ENTITY_TYPE. */
public final class EntityType<T> {
}
