package com.welmevex.wantedposter.client;

import com.welmevex.wantedposter.net.SyncBountyPayload;

import net.neoforged.neoforge.network.handling.IPayloadContext;

/** Hands a received bounty update to the client hooks on the main thread. */
public final class ClientPayloadHandler {

    public static void onSync(SyncBountyPayload payload, IPayloadContext context) {
        // Network handlers run off the main thread; enqueueWork hands the call to the main thread,
        // where the unsynchronised lists in ClientHooks are touched.
        context.enqueueWork(() ->
                ClientHooks.onSync(payload.amount(), payload.gain(), payload.event()));
    }

    private ClientPayloadHandler() {}
}
