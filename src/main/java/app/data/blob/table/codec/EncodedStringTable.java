package app.data.blob.table.codec;

import java.nio.charset.StandardCharsets;

/** Byte tables of HookDetector (read through NibbleSwap.decode): the hook frame and class. */
public final class EncodedStringTable {
    public static final byte[] encodedDataFrame = "de.robv.android.xposed.XposedBridge.main".getBytes(StandardCharsets.ISO_8859_1);
    public static final byte[] encodedDataClass = "de.robv.android.xposed.XposedHelpers".getBytes(StandardCharsets.ISO_8859_1);
}
