package net.neoforged.neoforge.network.handling;

/** Stand-in of NeoForge: what a payload handler is given besides the payload. */
public interface IPayloadContext {
    /** Queues the work for the receiving side's main thread. */
    void enqueueWork(Runnable work);
}
