/*
 * Carries bounty state from server to client as three ints. The codec writes and reads them in
 * amount, gain, event order, and the handler defers the update to the client main thread before
 * handing the values to ClientHooks.onSync.
 */
package com.welmevex.wantedposter.net;

import com.welmevex.wantedposter.client.ClientHooks;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Server -> client bounty state.
 */
public record SyncBountyPacket(int amount, int gain, int event) implements CustomPacketPayload {

    /**
     * Both sides find this payload by this identifier, so it must match on server and client.
     */
    public static final Type<SyncBountyPacket> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("wantedposter", "sync_bounty"));

    /**
     * Entry order is the wire order, and each INT is a fixed four bytes, giving a twelve-byte
     * body; reordering entries breaks decoding between mismatched peers.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SyncBountyPacket> STREAM_CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.INT, SyncBountyPacket::amount,
                    ByteBufCodecs.INT, SyncBountyPacket::gain,
                    ByteBufCodecs.INT, SyncBountyPacket::event,
                    SyncBountyPacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final SyncBountyPacket packet, final IPayloadContext context) {
        context.enqueueWork(() -> ClientHooks.onSync(packet.amount, packet.gain, packet.event));
    }
}
