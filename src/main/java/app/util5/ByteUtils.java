/*
 * Encodes a copy of a byte array to a string with ByteEncoder, mapping null to null.
 */
package app.util5;

import java.util.Arrays;

import codec.ByteEncoder;

public final class ByteUtils {
    public static final String encode(byte[] bArr) {
        if (bArr == null) {
            return null;
        }
        return ByteEncoder.ENCODER.encode(Arrays.copyOf(bArr, bArr.length)).asString();
    }
}
