/*
 * Reads a FlatBuffers root table holding a name, flags, a timestamp and a vector of NameTable
 * entries; wrap is the entry point and prepares the table for the getters.
 */
package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordBundle extends Table {
    /** The table's position; the getters read fields relative to it. */
    public int pos;

    /**
     * wrap switches the caller's own buffer to little-endian, as FlatBuffers data requires. For
     * example, a value of 12 stored at position 0 places the table at byte 12.
     */
    public static RecordBundle wrap(ByteBuffer buffer) {
        RecordBundle table = new RecordBundle();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // the root table offset is stored at the buffer's current position
        table.pos = buffer.getInt(buffer.position()) + buffer.position();
        table.bb = buffer;
        table.__reset(table.pos, buffer); // the vtable this flatbuffers version reads fields through
        return table;
    }

    public String getName() {
        int offset = __offset(4);
        if (offset != 0) {
            return __string(offset + this.pos);
        }
        return null;
    }

    public short getFlags() {
        int offset = __offset(6);
        if (offset != 0) {
            return this.bb.getShort(offset + this.pos);
        }
        return (short) 0;
    }

    public int getTimestamp() {
        int offset = __offset(10);
        if (offset != 0) {
            return this.bb.getInt(offset + this.pos);
        }
        return 0;
    }

    /**
     * __vector_len returns the number of entries; an absent vector counts as 0.
     */
    public int getCount() {
        int offset = __offset(8);
        if (offset != 0) {
            return __vector_len(offset);
        }
        return 0;
    }

    /**
     * Each vector entry is a 4-byte offset, so entry index lies index*4 bytes past the vector
     * start, and __indirect follows it to the NameTable. index must stay below getCount(); each
     * call allocates a new NameTable.
     */
    public NameTable getNameAt(int index) {
        NameTable obj = new NameTable();
        int offset = __offset(8);
        if (offset != 0) {
            obj.init(__indirect(__vector(offset) + (index * 4)), this.bb);
            return obj;
        }
        return null;
    }
}
