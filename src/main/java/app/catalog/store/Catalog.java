/*
 * Reads a FlatBuffers root table in place from a ByteBuffer. The static methods locate the table
 * and bind it through init, and each getter looks up its field in the vtable, returning 0 or null
 * when the field is absent. A vtable offset of 4 + 2*id maps to field id, so the name is field 0,
 * the short is field 1, the Header vector is field 2, the label is field 3 and the int is field 4.
 */
package app.catalog.store;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * FlatBuffers-style root table holding a vector of Header entries.
 */
public final class Catalog extends Table {

    public static Catalog getRootAsCatalog(ByteBuffer bb) {
        return initialize(bb, new Catalog());
    }

    public static Catalog initialize(ByteBuffer bb, Catalog target) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the current position is an offset to the root table, relative to that
        // position: with position 8 and a stored 16, the table starts at 24.
        return target.init(bb.getInt(bb.position()) + bb.position(), bb);
    }

    public Header getItem(int index) {
        return assignItem(new Header(), index);
    }

    public short getShortValue() {
        int offset = __offset(6);
        return 0 != offset ? bb.getShort(offset + bb_pos) : 0;
    }

    public Catalog init(int index, ByteBuffer bb) {
        __reset(index, bb); // sets the vtable too, which this flatbuffers version reads fields through
        return this;
    }

    public int getCount() {
        int offset = __offset(8);
        return 0 != offset ? __vector_len(offset) : 0;
    }

    public String getLabel() {
        int offset = __offset(10);
        return 0 != offset ? __string(offset + bb_pos) : null;
    }

    public int getIntValue() {
        int offset = __offset(12);
        return 0 != offset ? bb.getInt(offset + bb_pos) : 0;
    }

    public String getName() {
        int offset = __offset(4);
        return 0 != offset ? __string(offset + bb_pos) : null;
    }

    public Header assignItem(Header target, int index) {
        int offset = __offset(8);
        if (0 != offset) {
            // Elements are 4-byte offsets, and __indirect follows the one at index to its Header
            // table.
            int slot = __indirect(__vector(offset) + index * 4);
            return target.init(slot, bb);
        }
        return null;
    }
}
