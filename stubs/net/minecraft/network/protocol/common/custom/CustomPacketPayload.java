package net.minecraft.network.protocol.common.custom;

import net.minecraft.resources.Identifier;

/** Stand-in of the game: a payload a mod sends, known by its type's id. */
public interface CustomPacketPayload {
    Type<? extends CustomPacketPayload> type();

    record Type<T extends CustomPacketPayload>(Identifier id) {}
}
