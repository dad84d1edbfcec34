/*
 * Builds one FlatBuffers table holding an id, size, value and mode, and reads it back from a
 * little-endian buffer. Float arrays are written as separate vectors, and their create methods
 * return each vector's offset in the builder. Reading starts at getRootAsSample, which binds an
 * instance, and then goes through the field accessors.
 */
package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Sample extends Table {
  public static void addMode(FlatBufferBuilder builder, int mode) { builder.addInt(3, mode, 0); }
  public static void addValue(FlatBufferBuilder builder, long value) { builder.addLong(2, value, 0L); }
  public static void addSize(FlatBufferBuilder builder, int size) { builder.addInt(1, size, 0); }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addInt(0, id, 0); }
  public static int end(FlatBufferBuilder builder) {
    int o = builder.endTable();

    return o;
  }
  /**
   * The builder writes back to front, so elements are added from last to first to leave data[0] at
   * the start of the vector. Each float takes 4 bytes with 4-byte alignment, and an empty array
   * still yields a vector of length zero.
   */
  public static int createScores(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  public static int createWeights(FlatBufferBuilder builder, float[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addFloat(data[i]); return builder.endVector(); }
  public static int createSample(FlatBufferBuilder builder,
      int id,
      int size,
      long value,
      int mode) {
    // The long value goes in first so the three ints that follow need no padding to keep it 8-byte
    // aligned.
    builder.startTable(4);
    addValue(builder, value);
    addMode(builder, mode);
    addSize(builder, size);
    addId(builder, id);
    return end(builder);
  }

  public Sample reset(int _i, ByteBuffer _bb) { __reset(_i, _bb); return this; }

  public static Sample getRootAsSample(ByteBuffer _bb) { return getRootAsSample(_bb, new Sample()); }
  // The root table offset is stored at the buffer's current position.
  public static Sample getRootAsSample(ByteBuffer _bb, Sample obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.reset(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }

  public int id() { int o = __offset(4); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public int size() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public long value() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public String name() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * Element j lies 4*j bytes past the vector start given by __vector, so j = 2 reads bytes 8
   * through 11. A missing vector reads as 0.
   */
  public float scores(int j) { int o = __offset(14); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
  public float weights(int j) { int o = __offset(16); return o != 0 ? bb.getFloat(__vector(o) + j * 4) : 0; }
}
