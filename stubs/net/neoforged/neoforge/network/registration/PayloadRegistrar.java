package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

/** Stand-in of NeoForge: records each payload the client accepts, with its codec and handler. */
public class PayloadRegistrar {
    public static final Map<Identifier, Registration<?>> TO_CLIENT = new HashMap<>();

    public record Registration<T>(StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(
            CustomPacketPayload.Type<T> type, StreamCodec<? super ByteBuf, T> codec, IPayloadHandler<T> handler) {
        // A second registration under the same id silently replaces the first here, whereas
        // NeoForge rejects a duplicate payload id.
        TO_CLIENT.put(type.id(), new Registration<>(codec, handler));
        return this;
    }
}
