package net.neoforged.neoforge.attachment;

import java.util.function.Supplier;

import com.mojang.serialization.MapCodec;

/** Stand-in of NeoForge: a kind of data kept on a player, its default, its codec and whether death keeps it. */
public record AttachmentType<T>(Supplier<T> defaultValue, MapCodec<T> codec, boolean copyOnDeath) {
    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    public static final class Builder<T> {
        private final Supplier<T> defaultValue;
        private MapCodec<T> codec;
        private boolean copyOnDeath;

        private Builder(Supplier<T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        public Builder<T> serialize(MapCodec<T> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<T> copyOnDeath() {
            copyOnDeath = true;
            return this;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(defaultValue, codec, copyOnDeath);
        }
    }
}
