package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

/** Stand-in of NeoForge: posted on NeoForge.EVENT_BUS at each client tick. */
public abstract class ClientTickEvent extends Event {
    public static class Post extends ClientTickEvent {
    }
}
