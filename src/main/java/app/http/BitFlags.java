/*
 * Mutable bit set held in a long; add ORs a flag in and returns this for chaining, and has is true
 * only when every bit of the mask is set.
 */
package app.http;

public class BitFlags {
    public static final BitFlags EMPTY = empty();
    public long flags;

    public BitFlags(long flags) {
        this.flags = flags;
    }

    public static BitFlags empty() {
        return zero();
    }

    public static BitFlags zero() {
        return new BitFlags(0);
    }

    public BitFlags add(int flag) {
        flags |= flag;
        return this;
    }

    public boolean has(int flag) {
        return (flags & flag) == flag;
    }
}
