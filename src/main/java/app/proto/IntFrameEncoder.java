/*
 * Writes a four-slot FlatBuffers table of ints, with kind in slot 0 and a, b, c in slots 1 to 3,
 * and returns its offset.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class IntFrameEncoder extends Table {

  /**
   * A value of 0 equals the default and is not stored, so encode(b, 7, 0, 0, 0) writes only slot
   * 0; readers still get 0 for the other slots.
   */
  public static int encode(FlatBufferBuilder builder, int kind, int a, int b, int c) {
    builder.startTable(4);
    putThird(builder, c);
    putSecond(builder, b);
    putFirst(builder, a);
    putKind(builder, kind);
    return finish(builder);
  }

  public static void putFirst(FlatBufferBuilder builder, int a) {
    builder.addInt(1, a, 0);
  }

  public static void putSecond(FlatBufferBuilder builder, int b) {
    builder.addInt(2, b, 0);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void putKind(FlatBufferBuilder builder, int kind) {
    builder.addInt(0, kind, 0);
  }

  public static void putThird(FlatBufferBuilder builder, int c) {
    builder.addInt(3, c, 0);
  }
}
