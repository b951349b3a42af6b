package net.minecraft.client.player;

import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;

/** Stand-in of the game: the client's own player; skin is null while it has none. */
public class LocalPlayer extends Player {
    public PlayerSkin skin;

    public LocalPlayer(EntityType<?> type, PlayerSkin skin) {
        super(type);
        this.skin = skin;
    }

    public PlayerSkin getSkin() {
        return skin;
    }
}
