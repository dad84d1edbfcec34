package app.core.security.util;

import java.nio.charset.StandardCharsets;

/**
 * Turns the byte arrays that stand for hidden keys into strings. The hidden form is kept: the
 * bytes are read as they are, nothing is decoded.
 */
public final class NibbleSwap {
    private NibbleSwap() {
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }

    public static String unscramble(byte[] bytes) {
        return decode(bytes);
    }
}
