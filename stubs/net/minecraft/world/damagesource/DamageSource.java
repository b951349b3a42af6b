package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

/** Stand-in of the game: what dealt a killing blow; entity is null for the environment. */
public record DamageSource(LivingEntity entity) {
    public LivingEntity getEntity() {
        return entity;
    }
}
