/*
 * Holds shared static values: a list filled with three integer codes when the class loads, and a
 * DER byte array that publicKeyChunk wraps in a ByteChunk.
 */
package app.config3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.io.cipher.ByteChunk;

public class PublicKeyHolder {

    /**
     * Single add and get calls lock the list, but iterating over it must still synchronize on it
     * by hand.
     */
    public static final List<Integer> knownVersionCodes = Collections.synchronizedList(
            new ArrayList<Integer>());
    static {
        knownVersionCodes.add(67253109);
        knownVersionCodes.add(84017781);
        knownVersionCodes.add(67276405);
    };

    /**
     * DER-encoded public key bytes (placeholder).
     */
    public static final byte publicKeyDer[] = new byte[]{};

    public static final ByteChunk publicKeyChunk = new ByteChunk((byte) 0x01, publicKeyDer);

}
