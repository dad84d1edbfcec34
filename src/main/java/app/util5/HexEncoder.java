package app.util5;

/** Lower-case hex digits, indexed by nibble value. */
public final class HexEncoder {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private HexEncoder() {
    }
}
