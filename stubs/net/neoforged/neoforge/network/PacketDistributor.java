package net.neoforged.neoforge.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Stand-in of NeoForge: sends a payload to the one client, through its registered codec and a
 * netty buffer; the handler's work runs on the client's next tick.
 */
public final class PacketDistributor {
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        // Ignores the player, unlike NeoForge, which sends over that player's connection.
        deliver(payload);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(T payload) {
        var registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.TO_CLIENT.get(payload.type().id());
        if (registration == null) throw new IllegalStateException("no payload registered as " + payload.type().id());
        ByteBuf wire = Unpooled.buffer();
        registration.codec().encode(wire, payload);
        registration.handler().handle(registration.codec().decode(wire), Minecraft.getInstance().tasks::add);
    }

    private PacketDistributor() {}
}
