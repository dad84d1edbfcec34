/*
 * Reads a FlatBuffers root table from a ByteBuffer, switched to little-endian order, and returns
 * field 0 (vtable offset 4) as a string, or null when that field is absent.
 */
package app.catalog.store;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * FlatBuffers-style root table with a single string field.
 */
public final class Document extends Table {

    public static Document getRootAsDocument(ByteBuffer bb) {
        return initialize(bb, new Document());
    }

    public static Document initialize(ByteBuffer bb, Document target) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is counted from the buffer's current position, not from index 0.
        return target.init(bb.getInt(bb.position()) + bb.position(), bb);
    }

    public Document init(int index, ByteBuffer bb) {
        __reset(index, bb);
        return this;
    }

    public String getName() {
        int offset = __offset(4);
        return 0 != offset ? __string(offset + this.bb_pos) : null;
    }
}
