package app.proto;

import app2.serial.buffer.BaseTable;
import app2.serial.buffer.ByteBlock;

public final class FlagFrameEncoder extends BaseTable {

  /**
   * Writes a four-slot table and returns the endTable result. Slots are 0 kind, 1 first, 2 second
   * and 3 pass; first and second go in as offsets, not plain ints.
   */
  public static int encode(ByteBlock builder, int kind, int first, int second,
      boolean pass) {
    builder.startTable(4);
    putSecond(builder, second);
    putFirst(builder, first);
    putKind(builder, kind);
    putFlag(builder, pass);
    return finish(builder);
  }

  public static void putFlag(ByteBlock builder, boolean pass) {
    builder.addBoolean(3, pass, false);
  }

  public static void putFirst(ByteBlock builder, int first) {
    builder.addOffset(1, first, 0);
  }

  public static int finish(ByteBlock builder) {
    return builder.endTable();
  }

  public static void putKind(ByteBlock builder, int kind) {
    builder.addInt(0, kind, 0);
  }

  public static void putSecond(ByteBlock builder, int second) {
    builder.addOffset(2, second, 0);
  }
}
