/*
 * Writes an eleven-slot FlatBuffers table holding one long, one byte, two offsets and seven ints,
 * and returns its offset from endTable. Each put method maps one argument to a fixed slot and only
 * works while the table is open.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class WideFrameEncoder extends Table {

  /**
   * level and depth are written as offsets, so they must refer to objects finished in this builder
   * before this call.
   */
  public static int encode(FlatBufferBuilder builder, int flags, int batch, long gen, byte phase, int level, int kind, int depth, int bank, int intent, int mark, int ttl_ms) {
    builder.startTable(11);
    // The 8-byte field goes first and the 1-byte field last, which keeps alignment padding between
    // fields small.
    putLong(builder, gen);
    putSlot10(builder, ttl_ms);
    putLength(builder, mark);
    putPriority(builder, intent);
    putSlot7(builder, bank);
    putFlags(builder, depth);
    putId(builder, kind);
    putSlot4(builder, level);
    putSlot1(builder, batch);
    putSlot0(builder, flags);
    putMode(builder, phase);
    return finish(builder);
  }

  public static void putSlot10(FlatBufferBuilder builder, int ttl_ms) {
    builder.addInt(10, ttl_ms, 0);
  }

  public static void putSlot4(FlatBufferBuilder builder, int level) {
    builder.addOffset(4, level, 0);
  }

  public static void putLength(FlatBufferBuilder builder, int mark) {
    builder.addInt(9, mark, 0);
  }

  public static void putSlot0(FlatBufferBuilder builder, int flags) {
    builder.addInt(0, flags, 0);
  }

  public static void putId(FlatBufferBuilder builder, int kind) {
    builder.addInt(5, kind, 0);
  }

  public static void putFlags(FlatBufferBuilder builder, int depth) {
    builder.addOffset(6, depth, 0);
  }

  public static void putSlot7(FlatBufferBuilder builder, int bank) {
    builder.addInt(7, bank, 0);
  }

  public static void putLong(FlatBufferBuilder builder, long gen) {
    builder.addLong(2, gen, 0L);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void putMode(FlatBufferBuilder builder, byte phase) {
    // phase is stored as a single byte in slot 3, and a 0 is skipped because it equals the
    // default.
    builder.addByte(3, phase, 0);
  }

  public static void putPriority(FlatBufferBuilder builder, int intent) {
    builder.addInt(8, intent, 0);
  }

  public static void putSlot1(FlatBufferBuilder builder, int batch) {
    builder.addInt(1, batch, 0);
  }
}
