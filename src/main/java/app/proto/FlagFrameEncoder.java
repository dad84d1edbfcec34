/*
 * Writes a four-slot FlatBuffers table (int kind in slot 0, offsets in slots 1 and 2, boolean in
 * slot 3) and returns its offset; the put methods only work between startTable and endTable.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class FlagFrameEncoder extends Table {

  /**
   * first and second must be finished before this call, because nothing else can be built while
   * the table is open.
   */
  public static int encode(FlatBufferBuilder builder, int kind, int first, int second,
      boolean pass) {
    builder.startTable(4);
    putSecond(builder, second);
    putFirst(builder, first);
    putKind(builder, kind);
    putFlag(builder, pass);
    return finish(builder);
  }

  public static void putFlag(FlatBufferBuilder builder, boolean pass) {
    builder.addBoolean(3, pass, false);
  }

  public static void putFirst(FlatBufferBuilder builder, int first) {
    builder.addOffset(1, first, 0);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void putKind(FlatBufferBuilder builder, int kind) {
    builder.addInt(0, kind, 0);
  }

  public static void putSecond(FlatBufferBuilder builder, int second) {
    builder.addOffset(2, second, 0);
  }
}
