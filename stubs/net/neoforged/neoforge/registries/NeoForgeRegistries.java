package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.neoforged.neoforge.attachment.AttachmentType;

/** Stand-in of NeoForge: its registries, which the stand-in names by the registry itself. */
public final class NeoForgeRegistries {
    public static final class Keys {
        public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = new Registry<>();
    }
}
