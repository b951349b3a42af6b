package com.welmevex.wantedposter;

import com.welmevex.wantedposter.client.ClientPayloadHandler;
import com.welmevex.wantedposter.net.SyncBountyPayload;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * The server tells the client the new total, together with what was just
 * gained and which kind of update it is.
 */
public final class WantedNetwork {

    /** Kinds of update, which decide the feedback the client plays. */
    public static final int EVENT_SYNC = 0;
    /**
     * These numbers travel in the payload and LEVEL_1..MOST_WANTED must stay consecutive, because
     * ServerEvents computes them as EVENT_LEVEL_1 + level index.
     */
    public static final int EVENT_GAIN = 1;
    public static final int EVENT_LEVEL_1 = 2;
    public static final int EVENT_LEVEL_2 = 3;
    public static final int EVENT_LEVEL_3 = 4;
    public static final int EVENT_MOST_WANTED = 5;
    public static final int EVENT_RESET = 6;

    public static void register(RegisterPayloadHandlersEvent event) {
        // The registrar version string must match on both sides for the connection to negotiate
        // this payload.
        PayloadRegistrar registrar = event.registrar("1");
        registrar.playToClient(
                SyncBountyPayload.TYPE,
                SyncBountyPayload.CODEC,
                ClientPayloadHandler::onSync
        );
    }

    /**
     * Always sends the stored total, so it must be called after Bounty.set for the client to see
     * the new value.
     */
    public static void sync(ServerPlayer player, int gain, int event) {
        PacketDistributor.sendToPlayer(player, new SyncBountyPayload(Bounty.get(player), gain, event));
    }

    private WantedNetwork() {}
}
