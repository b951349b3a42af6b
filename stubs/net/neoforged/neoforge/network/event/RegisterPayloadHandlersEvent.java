package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Stand-in of NeoForge: posted on the mod bus for mods to register their payloads. */
public class RegisterPayloadHandlersEvent extends Event {
    /**
     * Ignores the version, unlike NeoForge, which records it.
     */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar();
    }
}
