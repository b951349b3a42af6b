package net.minecraft.world.entity;

/** Stand-in of the game: a mob or a player. */
public class LivingEntity {
    private final EntityType<?> type;

    public LivingEntity(EntityType<?> type) {
        this.type = type;
    }

    public EntityType<?> getType() {
        return type;
    }
}
