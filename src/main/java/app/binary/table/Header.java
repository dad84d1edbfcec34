/*
 * Writes one FlatBuffers table with the static add helpers, either inside a table the caller opens
 * or through createHeader, and reads fields back through an instance bound to a little-endian
 * buffer. Every builder call must fall between startTable and endTable on the same builder.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Header extends Table {
  /**
   * Each add helper passes a slot index and a default of zero. The builder leaves out a field
   * equal to its default, so a reader sees zero either way.
   */
  public static void addFlags(FlatBufferBuilder builder, int flags) { builder.addInt(6, flags, 0); }
  public static void addLevel(FlatBufferBuilder builder, int level) { builder.addInt(4, level, 0); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(5, count, 0); }
  public static void addType(FlatBufferBuilder builder, int type) { builder.addInt(0, type, 0); }
  public static void addTick(FlatBufferBuilder builder, long tick) { builder.addLong(3, tick, 0L); }
  public static void addOffset(FlatBufferBuilder builder, long offset) { builder.addLong(2, offset, 0L); }
  public static void addTimestamp(FlatBufferBuilder builder, long timestamp) { builder.addLong(1, timestamp, 0L); }
  public static int endHeader(FlatBufferBuilder builder) {
    int o = builder.endTable();

    return o;
  }
  public static int createHeader(FlatBufferBuilder builder,
      int type,
      long timestamp,
      long offset,
      long tick,
      int level,
      int count,
      int flags) {
    // Seven slots are reserved. The longs go in before the ints so the builder needs as little
    // padding as possible to keep them 8-byte aligned.
    builder.startTable(7);
    addTick(builder, tick);
    addOffset(builder, offset);
    addTimestamp(builder, timestamp);
    addFlags(builder, flags);
    addCount(builder, count);
    addLevel(builder, level);
    addType(builder, type);
    return endHeader(builder);
  }

  /**
   * Rebinding an existing object to a new position lets a caller reuse one instance instead of
   * allocating one per table.
   */
  public Header reset(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public static Header getRootAsHeader(ByteBuffer _bb) { return getRootAsHeader(_bb, new Header()); }
  // The root table offset is stored at the buffer's current position.
  public static Header getRootAsHeader(ByteBuffer _bb, Header obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }

  /**
   * The vtable offset is 4 plus twice the slot index. A zero offset means the field was never
   * written, so strings fall back to null and numbers to zero.
   */
  public String label() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public long offset() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public long timestamp() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public long tick() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public int level() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int count() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public String name() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
}
