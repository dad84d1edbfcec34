/*
 * Builds a two-slot FlatBuffers table of an int and an object offset, returning the finished
 * table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class PairWriter extends Table {
  public static int finish(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createPair(FlatBufferBuilder builder, int fieldId, int widgetId) {
    builder.startTable(2);
    PairWriter.writeSlot1(builder, widgetId);
    PairWriter.writeSlot0(builder, fieldId);
    return finish(builder);
  }

  public static void writeSlot0(FlatBufferBuilder builder, int fieldId) {
    builder.addInt(0, fieldId, 0);
  }

  public static void writeSlot1(FlatBufferBuilder builder, int widgetId) {
    // widgetId must refer to an object completed before createPair calls startTable.
    builder.addOffset(1, widgetId, 0);
  }

}
