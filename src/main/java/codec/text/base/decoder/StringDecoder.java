package codec.text.base.decoder;

/**
 * The inner decoder that app.core.security.util.StringDecoder builds on. The hidden strings are
 * kept hidden: it hands its input back unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded;
    }
}
