/*
 * Registers one integer attachment per player under the wantedposter namespace; it defaults to 0,
 * is saved as an int field named bounty, and is carried over to the new player entity on death.
 */
package com.welmevex.wantedposter;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * The one number this mod keeps per player, saved with the player and
 * copied across death.
 */
public final class ModAttachments {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTS =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "wantedposter");

    /**
     * The supplier is deferred, so reading BOUNTY before ATTACHMENTS has been registered on the
     * mod bus fails.
     */
    public static final Supplier<AttachmentType<Integer>> BOUNTY =
            ATTACHMENTS.register("bounty", () ->
                    AttachmentType.builder(() -> 0)
                            .serialize(Codec.INT.fieldOf("bounty"))
                            .copyOnDeath()
                            .build());

    private ModAttachments() {}
}
