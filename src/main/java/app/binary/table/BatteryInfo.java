package app.binary.table;

import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c;

public final class BatteryInfo extends u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e {

  public static int createBatteryInfo(u92cu93cu91cu93c builder,
      float level,
      int temperature) {
    // Two matches indexes 0 and 1. The int temperature is added before the float level.
    builder.रबजजरू(2);
    BatteryInfo.addInt1(builder, temperature);
    BatteryInfo.addFloat0(builder, level);
    return BatteryInfo.finishBatteryInfo(builder);
  }

  /**
   * Elements are 2 bytes wide and added from the last index down. A null array throws before the
   * builder is called.
   */
  public static int createShortVector(u92cu93cu91cu93c builder, short[] data) { builder.रबजूूट(2, data.length, 2); for (int i = data.length - 1; i >= 0; i--) builder.मबूलू(data[i]); return builder.बमूफ(); }
  /**
   * The float default is passed as the double 0.0.
   */
  public static void addFloat0(u92cu93cu91cu93c builder, float level) { builder.इइूटब(0, level, 0.0); }
  public static void addInt1(u92cu93cu91cu93c builder, int temperature) { builder.बजज(1, temperature, 0); }
  public static int finishBatteryInfo(u92cu93cu91cu93c builder) {
    int o = builder.मोूूरइ();
    return o;
  }
}
