package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import com.mojang.serialization.MapCodec;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Stand-in of the game: a player, holding its data attachments. */
public class Player extends LivingEntity {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public Player(EntityType<?> type) {
        super(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T getData(Supplier<AttachmentType<T>> type) {
        AttachmentType<T> attachment = type.get();
        return (T) attachments.computeIfAbsent(attachment, a -> attachment.defaultValue().get());
    }

    public <T> void setData(Supplier<AttachmentType<T>> type, T value) {
        attachments.put(type.get(), value);
    }

    /** What saving the player writes: each attachment with a codec, under its registry id. */
    @SuppressWarnings("unchecked")
    public Map<Identifier, Map<String, Object>> saveAttachments() {
        Map<Identifier, Map<String, Object>> saved = new HashMap<>();
        attachments.forEach((type, value) -> {
            if (type.codec() == null) return;
            Map<String, Object> fields = new HashMap<>();
            ((MapCodec<Object>) type.codec()).encode(value, fields);
            saved.put(NeoForgeRegistries.Keys.ATTACHMENT_TYPES.getKey(type), fields);
        });
        return saved;
    }

    public void loadAttachments(Map<Identifier, Map<String, Object>> saved) {
        saved.forEach((id, fields) -> {
            AttachmentType<?> type = NeoForgeRegistries.Keys.ATTACHMENT_TYPES.getValue(id);
            attachments.put(type, type.codec().decode(fields));
        });
    }

    /** Respawning: the new player keeps the attachments that are copied on death. */
    public void copyOnDeath(Player dead) {
        dead.attachments.forEach((type, value) -> {
            // Here the new player shares the dead one's value object; NeoForge gives it a copy
            // through the attachment's copy handler.
            if (type.copyOnDeath()) attachments.put(type, value);
        });
    }
}
