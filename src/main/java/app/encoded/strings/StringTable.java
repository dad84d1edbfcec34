package app.encoded.strings;

/** Byte tables of the hook probes (read through NibbleSwap.unscramble): hidden strings, not held here, so empty. */
public final class StringTable {
    public static final byte[] xposedBridgeClass = new byte[0];
    public static final byte[] xposedMarker = new byte[0];
}
