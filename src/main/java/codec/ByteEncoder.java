package codec;

import app.util5.HexEncoder;

/** Hex encoder used by app.util5.ByteUtils: encode(bytes).asString() gives lower-case hex. */
public final class ByteEncoder {
    public static final ByteEncoder ENCODER = new ByteEncoder();

    public Encoded encode(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HexEncoder.HEX_CHARS[(bytes[i] & 0xF0) >>> 4];
            chars[i * 2 + 1] = HexEncoder.HEX_CHARS[bytes[i] & 0x0F];
        }
        return new Encoded(new String(chars));
    }

    public static final class Encoded {
        private final String text;

        Encoded(String text) {
            this.text = text;
        }

        public String asString() {
            return text;
        }
    }
}
