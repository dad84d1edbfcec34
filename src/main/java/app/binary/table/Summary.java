package app.binary.table;

import support.serial.table.BaseTable;
import support.serial.table.ByteBlock;

/**
 * This table has a single slot; startTable(1) must rise if more fields are added.
 */
public final class Summary extends BaseTable {
  public static void addTotal(ByteBlock builder, int total) { builder.addIntSlot(0, total, 0); }
  public static int endSummary(ByteBlock builder) {
    int o = builder.endTable();

    return o;
  }
  public static int createSummary(ByteBlock builder,
      int total) {
    builder.startTable(1);
    addTotal(builder, total);
    return endSummary(builder);
  }

}
