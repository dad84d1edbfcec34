/*
 * Reads and writes a FlatBuffers table with ten field slots. getRootAsMetrics places a reader on
 * the root table of a little-endian buffer, and its accessors find each field through the vtable.
 * They treat slots 1 and 5 as string vectors, slots 6, 7 and 9 as strings, slot 8 as a long and
 * slots 2 to 4 as bytes. createMetrics writes the table in one pass. The createIntVector helpers
 * build int vectors, which must be finished before a table is opened.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Metrics extends com.google.flatbuffers.Table {
  public static Metrics getRootAsMetrics(ByteBuffer _bb) { return getRootAsMetrics(_bb, new Metrics()); }
  /**
   * Sets little-endian order on the buffer, then adds the stored root offset to the buffer's
   * position to find the table.
   */
  public static Metrics getRootAsMetrics(ByteBuffer _bb, Metrics obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public Metrics init(int _i, ByteBuffer _bb) { bb_pos = _i; bb = _bb; return this; }

  /**
   * Returns the element count of the vector at slot 1 (vtable offset 6), or 0 when the field is
   * absent. Use this count to bound the index passed to getStringArray6.
   */
  public int getInt6() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public int getInt14() { int o = __offset(14); return o != 0 ? __vector_len(o) : 0; }
  public String getString16() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString18() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public long getLong20() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public byte getByte8() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte getByte10() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte getByte12() { int o = __offset(12); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public String getString22() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }

  /**
   * __vector gives the start of the vector's elements, and each element is a 4-byte offset to a
   * string, so index j sits at start + 4j; for example, j = 2 sits at byte 8. Nothing here checks
   * j against the vector length.
   */
  public String getStringArray6(int j) { int o = __offset(6); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public String getStringArray14(int j) { int o = __offset(14); return o != 0 ? __string(__vector(o) + j * 4) : null; }

  public static int createMetrics(FlatBufferBuilder builder,
      int testRunId,
      int platform,
      byte networkQuality,
      byte batteryLevel,
      byte isCharging,
      int cpuCore,
      int cpuUsage,
      int memoryTotal,
      long timestamp,
      int reserved) {
    // Fields go in by size: the long first, then the ints, then the bytes, which keeps alignment
    // padding low. As a result, the slot order differs from the argument order.
    builder.startTable(10);
    Metrics.addLong8(builder, timestamp);
    Metrics.addInt9(builder, reserved);
    Metrics.addInt7(builder, memoryTotal);
    Metrics.addInt6(builder, cpuUsage);
    Metrics.addInt5(builder, cpuCore);
    Metrics.addInt1(builder, platform);
    Metrics.addInt0(builder, testRunId);
    Metrics.addByte4(builder, isCharging);
    Metrics.addByte3(builder, batteryLevel);
    Metrics.addByte2(builder, networkQuality);
    return Metrics.finishMetrics(builder);
  }

  public static void addInt0(FlatBufferBuilder builder, int testRunId) { builder.addInt(0, testRunId, 0); }
  public static void addInt1(FlatBufferBuilder builder, int platform) { builder.addInt(1, platform, 0); }
  public static void addByte2(FlatBufferBuilder builder, byte networkQuality) { builder.addByte(2, networkQuality, 0); }
  public static void addByte3(FlatBufferBuilder builder, byte batteryLevel) { builder.addByte(3, batteryLevel, 0); }
  public static void addByte4(FlatBufferBuilder builder, byte isCharging) { builder.addByte(4, isCharging, 0); }
  public static void addInt5(FlatBufferBuilder builder, int cpuCore) { builder.addInt(5, cpuCore, 0); }
  public static void addInt6(FlatBufferBuilder builder, int cpuUsage) { builder.addInt(6, cpuUsage, 0); }
  public static void addInt7(FlatBufferBuilder builder, int memoryTotal) { builder.addInt(7, memoryTotal, 0); }
  public static void addLong8(FlatBufferBuilder builder, long timestamp) { builder.addLong(8, timestamp, 0L); }
  public static void addInt9(FlatBufferBuilder builder, int reserved) { builder.addInt(9, reserved, 0); }
  public static int finishMetrics(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  /**
   * Each helper starts a vector of 4-byte ints with 4-byte alignment and pushes the elements last
   * to first. Because the builder grows from the end, the result reads in array order.
   */
  public static int createIntVector1(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVector2(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createIntVector3(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
}
