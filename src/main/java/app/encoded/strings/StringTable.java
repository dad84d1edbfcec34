package app.encoded.strings;

import java.nio.charset.StandardCharsets;

/** Byte tables of the hook probes (read through NibbleSwap.unscramble). */
public final class StringTable {
    public static final byte[] xposedBridgeClass = "de.robv.android.xposed.XposedBridge".getBytes(StandardCharsets.ISO_8859_1);
    public static final byte[] xposedMarker = "de.robv.android.xposed.XposedBridge".getBytes(StandardCharsets.ISO_8859_1);
}
