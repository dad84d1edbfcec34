/*
 * Writes a two-slot FlatBuffers table with low in slot 0 and high in slot 1, and returns its
 * offset.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ShortFrameEncoder extends Table {

  /**
   * A zero high is not stored, since it equals the default 0 that readers fall back to.
   */
  public static int encode(FlatBufferBuilder builder, int low, int high) {
    builder.startTable(2);
    putFirst(builder, high);
    putLow(builder, low);
    return finish(builder);
  }

  public static void putFirst(FlatBufferBuilder builder, int high) {
    builder.addInt(1, high, 0);
  }

  public static int finish(FlatBufferBuilder builder) {
    return builder.endTable();
  }

  public static void putLow(FlatBufferBuilder builder, int low) {
    builder.addInt(0, low, 0);
  }
}
