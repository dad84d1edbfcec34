package app.binary.table;

import app2.flat.buffers.BaseTable;
import app2.flat.buffers.ByteBlock;

public final class PairWriter extends BaseTable {
  public static int finish(ByteBlock builder) { return builder.endTable(); }
  /**
   * Two slots: fieldId is a plain int in slot 0, and widgetId goes through addOffset in slot 1.
   */
  public static int createPair(ByteBlock builder, int fieldId, int widgetId) {
    builder.startTable(2);
    PairWriter.writeSlot1(builder, widgetId);
    PairWriter.writeSlot0(builder, fieldId);
    return finish(builder);
  }

  public static void writeSlot0(ByteBlock builder, int fieldId) {
    builder.addInt(0, fieldId, 0);
  }

  public static void writeSlot1(ByteBlock builder, int widgetId) {
    builder.addOffset(1, widgetId, 0);
  }

}
