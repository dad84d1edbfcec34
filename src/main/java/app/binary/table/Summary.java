/*
 * Writes a one-slot FlatBuffers table holding a single int total and returns its offset in the
 * builder. A total of zero is left out as the default.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Summary extends Table {
  public static void addTotal(FlatBufferBuilder builder, int total) { builder.addInt(0, total, 0); }
  public static int endSummary(FlatBufferBuilder builder) {
    int o = builder.endTable();

    return o;
  }
  public static int createSummary(FlatBufferBuilder builder,
      int total) {
    builder.startTable(1);
    addTotal(builder, total);
    return endSummary(builder);
  }

}
