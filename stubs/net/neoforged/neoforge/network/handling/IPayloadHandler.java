package net.neoforged.neoforge.network.handling;

/** Stand-in of NeoForge: handles a received payload. */
public interface IPayloadHandler<T> {
    void handle(T payload, IPayloadContext context);
}
