/*
 * Writes and reads a two-field FlatBuffers table of a long and a string: static helpers build it,
 * and getRootAsName wraps a finished little-endian buffer for reading.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class NameTable extends Table {
  public static NameTable getRootAsName(ByteBuffer _bb) { return getRootAsName(_bb, new NameTable()); }
  public static NameTable getRootAsName(ByteBuffer _bb, NameTable obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The root offset is relative to the buffer's current position, so that position is added
    // back.
    return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb));
  }
  public NameTable init(int _i, ByteBuffer _bb) {bb_pos = _i; bb = _bb; return this; }

  /**
   * Offset 6 is slot 1, the string; an absent field reads as null.
   */
  public String getName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Offset 4 is slot 0, the long; an absent field reads as 0.
   */
  public long getLongValue() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0; }

  /**
   * value goes into slot 0 as a long, and name into slot 1 through addOffset.
   */
  public static int createName(FlatBufferBuilder builder, long value, int name) {
    // name must be the offset of a string finished before this table starts, since the builder
    // cannot build one while a table is open.
    builder.startTable(2);
    NameTable.writeLongSlot0(builder, value);
    NameTable.writeSlot1(builder, name);
    return finish(builder);
  }

  public static int finish(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void writeLongSlot0(FlatBufferBuilder builder, long value) {
    builder.addLong(0, value, 0L);
  }

  public static void writeSlot1(FlatBufferBuilder builder, int name) {
    builder.addOffset(1, name, 0);
  }

}
