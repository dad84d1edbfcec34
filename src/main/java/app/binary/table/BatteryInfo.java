/*
 * Builds a two-field FlatBuffers table with a float at slot 0 and an int at slot 1, and builds a
 * standalone vector of 16-bit values.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;

public final class BatteryInfo extends com.google.flatbuffers.Table {

  public static int createBatteryInfo(FlatBufferBuilder builder,
      float level,
      int temperature) {
    builder.startTable(2);
    BatteryInfo.addInt1(builder, temperature);
    BatteryInfo.addFloat0(builder, level);
    return BatteryInfo.finishBatteryInfo(builder);
  }

  /**
   * Elements are pushed last to first because the builder fills its buffer from the end, so the
   * finished vector reads in array order.
   */
  public static int createShortVector(FlatBufferBuilder builder, short[] data) { builder.startVector(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.addShort(data[i]); return builder.endVector(); }
  public static void addFloat0(FlatBufferBuilder builder, float level) { builder.addFloat(0, level, 0.0); }
  public static void addInt1(FlatBufferBuilder builder, int temperature) { builder.addInt(1, temperature, 0); }
  public static int finishBatteryInfo(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
