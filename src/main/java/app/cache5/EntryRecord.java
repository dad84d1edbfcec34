/*
 * Reads a FlatBuffers table with two string fields and one byte field; init must run with the
 * table offset and its buffer before any getter is used.
 */
package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class EntryRecord extends Table {
    /** The table's position; the getters read fields relative to it. */
    public int pos;

    public EntryRecord init(int rootOffset, ByteBuffer buffer) {
        __reset(rootOffset, buffer); // the vtable this flatbuffers version reads fields through
        this.pos = rootOffset;
        this.bb = buffer;
        return this;
    }

    public String getKey() {
        int offset = __offset(4);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public String getTitle() {
        int offset = __offset(6);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    /**
     * Missing fields read back as null for the strings and 0 for the byte, because FlatBuffers
     * does not store a field whose value equals its default.
     */
    public byte getFlag() {
        int offset = __offset(8);
        if (offset != 0) {
            return this.bb.get(offset + this.pos);
        }
        return (byte) 0;
    }
}
