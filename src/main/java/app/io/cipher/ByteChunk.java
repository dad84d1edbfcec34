package app.io.cipher;

/** A tagged block of bytes (the tag says what the bytes are, e.g. 0x01 a DER public key). */
public final class ByteChunk {
    public final byte tag;
    public final byte[] bytes;

    public ByteChunk(byte tag, byte[] bytes) {
        this.tag = tag;
        this.bytes = bytes;
    }
}
