package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/** Stand-in of the game: the buffer type its play payloads are written to. */
public abstract class RegistryFriendlyByteBuf extends ByteBuf {
}
