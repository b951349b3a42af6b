package net.neoforged.neoforge.common.util;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;

/** Stand-in of NeoForge: a server player that machines act as. */
public class FakePlayer extends ServerPlayer {
    public FakePlayer(EntityType<?> type) {
        super(type);
    }
}
