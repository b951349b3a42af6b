package com.welmevex.wantedposter;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

/** Common entry point: the bounty attachment, the sync payload and the server events. */
@Mod("wantedposter")
public class WantedPoster {
    public WantedPoster(IEventBus modBus) {
        // Registration goes on the mod bus; ServerEvents listens on NeoForge's game bus instead.
        ModAttachments.ATTACHMENTS.register(modBus);
        modBus.addListener(WantedNetwork::register);
        NeoForge.EVENT_BUS.register(new ServerEvents());
    }
}
