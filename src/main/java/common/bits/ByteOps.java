package common.bits;

/** Bit helpers used by app.util5.HashUtils. */
public final class ByteOps {
    private ByteOps() {
    }

    /** The byte's unsigned bits that are set in mask. */
    public static int mask(byte b, int mask) {
        return b & mask;
    }
}
