/*
 * Defines the bounty-state network payload: a fixed type id and a codec that rebuilds the record
 * from its three integer fields.
 */
package com.welmevex.wantedposter.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

/** Bounty state payload: amount, gain and event, each sent as a var-int. */
public record SyncBountyPayload(int amount, int gain, int event) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncBountyPayload> TYPE =
            new CustomPacketPayload.Type<>(
                    Identifier.fromNamespaceAndPath("wantedposter", "sync_bounty"));

    /**
     * The codec writes amount, gain and event in that order and decodes them in the same order
     * into the constructor, so the field order here must match the record's components or values
     * would arrive swapped.
     */
    public static final StreamCodec<ByteBuf, SyncBountyPayload> CODEC =
            StreamCodec.composite(
                    ByteBufCodecs.VAR_INT, SyncBountyPayload::amount,
                    ByteBufCodecs.VAR_INT, SyncBountyPayload::gain,
                    ByteBufCodecs.VAR_INT, SyncBountyPayload::event,
                    SyncBountyPayload::new);

    /**
     * Returns the shared TYPE constant, so every instance reports the same id.
     */
    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
