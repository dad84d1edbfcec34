/*
 * Reads and writes one FlatBuffers table of seven 64-bit integers and one string. A reader comes
 * from getRootAsAnalytics2 on a little-endian buffer, and each accessor finds its field through
 * the vtable, returning 0L or null when the field is absent. createAnalytics2 opens an eight-slot
 * table, adds every field and returns the offset of the closed table.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Analytics2 extends com.google.flatbuffers.Table {
  public static Analytics2 getRootAsAnalytics2(ByteBuffer _bb) { return getRootAsAnalytics2(_bb, new Analytics2()); }
  /**
   * Sets little-endian order on the caller's buffer, then adds the 32-bit root offset stored at
   * the current position to that position; for example, position 0 holding 12 puts the table at
   * byte 12.
   */
  public static Analytics2 getRootAsAnalytics2(ByteBuffer _bb, Analytics2 obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public Analytics2 init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Vtable offsets run 4 + 2 × slot, so offset 6 is slot 1, the field that addLong1 writes, and
   * offset 4 on the next line is slot 0.
   */
  public long node00() { int o = __offset(6); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getLong4() { int o = __offset(4); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getLong8() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getLong10() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getLong12() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getLong14() { int o = __offset(14); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public long getLong16() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String getString18() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }

  public static int createAnalytics2(FlatBufferBuilder builder,
      long node0,
      long node1,
      long node2,
      long node3,
      long node4,
      long node5,
      long node6,
      int string7) {
    // The longs go in before the 4-byte string offset to keep alignment padding low. string7 must
    // already be built, because the builder refuses to start a string while a table is open.
    builder.startTable(8);
    Analytics2.addLong6(builder, node6);
    Analytics2.addLong5(builder, node5);
    Analytics2.addLong4(builder, node4);
    Analytics2.addLong3(builder, node3);
    Analytics2.addLong2(builder, node2);
    Analytics2.addLong1(builder, node1);
    Analytics2.addLong0(builder, node0);
    Analytics2.addInt7(builder, string7);
    return Analytics2.finishAnalytics2(builder);
  }

  public static void addLong0(FlatBufferBuilder builder, long node0) { builder.addLong(0, node0, 0L); }
  public static void addLong1(FlatBufferBuilder builder, long node1) { builder.addLong(1, node1, 0L); }
  public static void addLong2(FlatBufferBuilder builder, long node2) { builder.addLong(2, node2, 0L); }
  public static void addLong3(FlatBufferBuilder builder, long node3) { builder.addLong(3, node3, 0L); }
  public static void addLong4(FlatBufferBuilder builder, long node4) { builder.addLong(4, node4, 0L); }
  public static void addLong5(FlatBufferBuilder builder, long node5) { builder.addLong(5, node5, 0L); }
  public static void addLong6(FlatBufferBuilder builder, long node6) { builder.addLong(6, node6, 0L); }
  public static void addInt7(FlatBufferBuilder builder, int string7) { builder.addOffset(7, string7, 0); }
  public static int finishAnalytics2(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
