package app.data.blob.table.codec;

/** Byte tables of HookDetector (read through NibbleSwap.decode): hidden strings, not held here, so empty. */
public final class EncodedStringTable {
    public static final byte[] encodedDataFrame = new byte[0];
    public static final byte[] encodedDataClass = new byte[0];
}
