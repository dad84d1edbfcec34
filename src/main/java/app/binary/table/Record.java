/*
 * Stores five integer fields in one FlatBuffers table and reads them back. Each add helper's slot
 * matches its reader's vtable offset by the rule offset = 4 + 2 × slot, so width in slot 0 is read
 * at 4 and size in slot 4 is read at 12.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Record extends Table {
  public static void addKind(FlatBufferBuilder builder, byte kind) { builder.addByte(3, kind, 0); }
  public static void addSize(FlatBufferBuilder builder, int size) { builder.addInt(4, size, 0); }
  public static void addDepth(FlatBufferBuilder builder, int depth) { builder.addInt(2, depth, 0); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(1, count, 0); }
  public static void addWidth(FlatBufferBuilder builder, int width) { builder.addInt(0, width, 0); }
  public static int endRecord(FlatBufferBuilder builder) {
    int o = builder.endTable();

    return o;
  }
  public static int createRecord(FlatBufferBuilder builder,
      int width,
      int count,
      int depth,
      byte kind,
      int size) {
    // The four ints are added before the one byte field, so the small field lands last and the
    // wider ones stay 4-byte aligned without extra padding.
    builder.startTable(5);
    addSize(builder, size);
    addDepth(builder, depth);
    addCount(builder, count);
    addWidth(builder, width);
    addKind(builder, kind);
    return endRecord(builder);
  }

  public Record reset(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  public static Record getRootAsRecord(ByteBuffer _bb) { return getRootAsRecord(_bb, new Record()); }
  // The root table offset is stored at the buffer's current position.
  public static Record getRootAsRecord(ByteBuffer _bb, Record obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }

  public int width() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int count() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int depth() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * kind is a single byte read with get, not getInt, and an absent field reads as 0.
   */
  public byte kind() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public int size() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
