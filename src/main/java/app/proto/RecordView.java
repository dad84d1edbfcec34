/*
 * Reads scalar fields from a FlatBuffers table located in bb at bb_pos, returning defaults for any
 * field the writer left out.
 */
package app.proto;

import com.google.flatbuffers.Table;

public final class RecordView extends Table {

    // an offset of 0 means the field is absent and its default is returned

    public boolean getBooleanField4() {
        // The argument is a vtable byte offset, not a slot: 4 is slot 0, and getLevel's 8 is slot
        // (8 - 4) / 2 = 2.
        int o = __offset(4);
        // Booleans are stored as one byte, and any nonzero byte reads as true.
        return o != 0 && bb.get(o + bb_pos) != 0;
    }

    public int getLevel() {
        int o = __offset(8);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public int getIntField6() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

    public boolean getBooleanField10() {
        int o = __offset(10);
        return o != 0 && bb.get(o + bb_pos) != 0;
    }

    public boolean getBooleanField12() {
        int o = __offset(12);
        return o != 0 && bb.get(o + bb_pos) != 0;
    }

    public boolean getBooleanField14() {
        int o = __offset(14);
        return o != 0 && bb.get(o + bb_pos) != 0;
    }
}
