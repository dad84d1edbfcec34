/*
 * Writes and reads one FlatBuffers table with nine slots: floats in 0 and 1, a double in 2, ints
 * in 3 to 6, a long in 7 and a string offset in 8. createRecord wraps the static adders in
 * startTable and endTable and returns the table's offset. getRootAsRecord binds a new instance to
 * a finished buffer through initRecord, and the getters then look each slot up through the vtable.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordTable extends Table {
  public static int endRecord(FlatBufferBuilder b) { return b.endTable(); }
  /**
   * The builder skips a value equal to the default passed last unless forceDefaults is on, so a
   * zero leaves the slot absent and still reads back as 0.
   */
  public static void addInt4(FlatBufferBuilder b, int i) { b.addInt(4, i, 0); }
  public static void addDouble2(FlatBufferBuilder b, double d) { b.addDouble(2, d, 0.0); }
  public static void addFloat1(FlatBufferBuilder b, float f) { b.addFloat(1, f, 0.0); }
  public static void addInt6(FlatBufferBuilder b, int i) { b.addInt(6, i, 0); }
  public static void addFloat0(FlatBufferBuilder b, float f) { b.addFloat(0, f, 0.0); }
  public static void addInt5(FlatBufferBuilder b, int i) { b.addInt(5, i, 0); }
  public static void addInt3(FlatBufferBuilder b, int i) { b.addInt(3, i, 0); }
  public static void addLong7(FlatBufferBuilder b, long l) { b.addLong(7, l, 0L); }
  public static RecordTable getRootAsRecord(ByteBuffer b) {
    return initRecord(b, new RecordTable()); }
  /**
   * i8 must be the offset of a string built in b before this call, because the builder does not
   * allow building objects inside an open table.
   */
  public static int createRecord(FlatBufferBuilder b, float f0, float f1, double d2, int i3, int i4, int i5, int i6, long l7, int i8) {
    // Eight-byte values are added before four-byte ones to limit alignment padding; the call order
    // does not change which slot a value lands in.
    b.startTable(9);
    RecordTable.addLong7(b, l7);
    RecordTable.addDouble2(b, d2);
    RecordTable.addInt8(b, i8);
    RecordTable.addInt6(b, i6);
    RecordTable.addInt5(b, i5);
    RecordTable.addInt4(b, i4);
    RecordTable.addInt3(b, i3);
    RecordTable.addFloat1(b, f1);
    RecordTable.addFloat0(b, f0);
    return RecordTable.endRecord(b);
  }
  public static void addInt8(FlatBufferBuilder b, int i) { b.addOffset(8, i, 0); }
  // The root table offset is stored as a little-endian int at the buffer's current position.
  public static RecordTable initRecord(ByteBuffer b, RecordTable t) {
    // This sets the byte order on the caller's buffer itself, so the change stays after the call
    // returns.
    b.order(ByteOrder.LITTLE_ENDIAN);
    // With position 0 and a stored 12, the table begins at byte 12.
    return t.init(b.getInt(b.position()) + b.position(), b);
  }
  /**
   * Getters read slot 4 + 2 × field index. For example, __offset(10) is field 3 and
   * __offset(18) is field 7. The numbers in getter names do not follow field indices. An absent
   * slot reads as 0.
   */
  public int getInt10() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int getInt14() { int o = __offset(14); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int getInt12() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public RecordTable init(int o, ByteBuffer b) { bb_pos = o; bb = b; return this; }
  public int getInt16() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public double getDouble8() { int o = __offset(8); return o != 0 ? bb.getDouble(o + bb_pos) : 0.0; }
  public float getFloat4() { int o = __offset(4); return o != 0 ? bb.getFloat(o + bb_pos) : 0f; }
  public float getFloat1() { int o = __offset(6); return o != 0 ? bb.getFloat(o + bb_pos) : 0f; }
  public long getLong7() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * __offset(20) is field 8, read as a string. It is null when absent.
   */
  public String getString8() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
}
