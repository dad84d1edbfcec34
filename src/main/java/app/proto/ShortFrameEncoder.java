package app.proto;

import app2.serial.buffer.BaseTable;
import app2.serial.buffer.ByteBlock;

public final class ShortFrameEncoder extends BaseTable {

  /**
   * Arguments come low then high, but high is added first, so slot 1 is written before slot 0.
   */
  public static int encode(ByteBlock builder, int low, int high) {
    builder.startTable(2);
    putFirst(builder, high);
    putLow(builder, low);
    return finish(builder);
  }

  public static void putFirst(ByteBlock builder, int high) {
    builder.addInt(1, high, 0);
  }

  public static int finish(ByteBlock builder) {
    return builder.endTable();
  }

  public static void putLow(ByteBlock builder, int low) {
    builder.addInt(0, low, 0);
  }
}
