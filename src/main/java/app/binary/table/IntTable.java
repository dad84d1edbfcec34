/*
 * Reads a little-endian FlatBuffers table and exposes its one int field.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class IntTable extends Table {

  public static IntTable getRootAsTable(ByteBuffer _bb) { return getRootAsTable(_bb, new IntTable()); }
  public static IntTable getRootAsTable(ByteBuffer _bb, IntTable obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The stored root offset is relative to the buffer's current position, so that position is
    // added back.
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public IntTable init(int _i, ByteBuffer _bb) {bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable offset 6 is field index 1; an absent field reads as 0.
   */
  public int getValue() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
