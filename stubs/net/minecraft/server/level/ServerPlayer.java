package net.minecraft.server.level;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/** Stand-in of the game: a player on the server. */
public class ServerPlayer extends Player {
    public ServerPlayer(EntityType<?> type) {
        super(type);
    }
}
