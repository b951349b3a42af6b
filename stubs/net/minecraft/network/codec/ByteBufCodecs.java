package net.minecraft.network.codec;

import io.netty.buffer.ByteBuf;

/** Stand-in of the game: codecs for plain ints. */
public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Integer> INT = new StreamCodec<>() {
        @Override
        public Integer decode(ByteBuf buffer) {
            return buffer.readInt();
        }

        @Override
        public void encode(ByteBuf buffer, Integer value) {
            buffer.writeInt(value);
        }
    };

    /** Seven bits a byte, low bits first; the high bit says another byte follows. */
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        @Override
        public Integer decode(ByteBuf buffer) {
            int value = 0;
            for (int shift = 0; shift < 35; shift += 7) {
                byte b = buffer.readByte();
                value |= (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return value;
            }
            throw new IllegalArgumentException("var-int longer than five bytes");
        }

        @Override
        public void encode(ByteBuf buffer, Integer value) {
            int rest = value;
            while ((rest & ~0x7F) != 0) {
                buffer.writeByte(rest & 0x7F | 0x80);
                rest >>>= 7;
            }
            buffer.writeByte(rest);
        }
    };

    private ByteBufCodecs() {}
}
