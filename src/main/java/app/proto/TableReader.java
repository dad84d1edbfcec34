/*
 * Reads fields of a FlatBuffers table from a ByteBuffer switched to little-endian. wrap and
 * initialize resolve the root offset stored at the buffer's position, and each getter looks its
 * slot up in the vtable, giving null or 0 when the slot is absent.
 */
package app.proto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class TableReader extends Table {

    public static TableReader initialize(ByteBuffer _bb, TableReader obj) {
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the position is relative to it, so position 8 holding 16 puts the table at
        // 24.
        return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static TableReader wrap(ByteBuffer _bb) {
        return initialize(_bb, new TableReader());
    }

    public TableReader init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
        return this;
    }

    // Points obj at the sub-table stored in slot 12, or returns null when absent.
    public Table readTable(Table obj) {
        int o = __offset(12);
        if (o != 0) {
            obj = new TableReader().init(__indirect(o + bb_pos), bb);
        } else {
            obj = null;
        }
        return obj;
    }
    /** The item's key (slot 4) and value (slot 8), for CacheRecord. */
    public String getKey() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getValue() {
        int o = __offset(8);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getIntField() {
        int o = __offset(6);
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }
    public byte getByteField() {
        int o = __offset(10);
        return o != 0 ? bb.get(o + bb_pos) : 0;
    }

}
