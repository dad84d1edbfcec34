package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c;

public final class Metrics extends u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e {
  public static Metrics getRootAsMetrics(ByteBuffer _bb) { return getRootAsMetrics(_bb, new Metrics()); }
  /**
   * This sets the caller's buffer to little-endian. The table start is the int at the position
   * plus the position.
   */
  public static Metrics getRootAsMetrics(ByteBuffer _bb, Metrics obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public Metrics init(int _i, ByteBuffer _bb) { ब़ज़ = _i; फइटबबइम = _bb; return this; }

  public int getInt6() { int o = फइटबबइम(6); return o != 0 ? मा(o) : 0; }
  public int getInt14() { int o = फइटबबइम(14); return o != 0 ? मा(o) : 0; }
  public String getString16() { int o = फइटबबइम(16); return o != 0 ? रब़ाोम(o + ब़ज़) : null; }
  public String getString18() { int o = फइटबबइम(18); return o != 0 ? रब़ाोम(o + ब़ज़) : null; }
  public long getLong20() { int o = फइटबबइम(20); return o != 0 ? फइटबबइम.getLong(o + ब़ज़) : 0L; }
  /**
   * An absent byte field reads as 0, the same as a stored zero.
   */
  public byte getByte8() { int o = फइटबबइम(8); return o != 0 ? फइटबबइम.get(o + ब़ज़) : 0; }
  public byte getByte10() { int o = फइटबबइम(10); return o != 0 ? फइटबबइम.get(o + ब़ज़) : 0; }
  public byte getByte12() { int o = फइटबबइम(12); return o != 0 ? फइटबबइम.get(o + ब़ज़) : 0; }
  public String getString22() { int o = फइटबबइम(22); return o != 0 ? रब़ाोम(o + ब़ज़) : null; }

  /**
   * Entries sit 4 bytes apart, so j selects the j-th entry. j is not checked against any length,
   * and an absent field gives null.
   */
  public String getStringArray6(int j) { int o = फइटबबइम(6); return o != 0 ? रब़ाोम(ललजाटऱज(o) + j * 4) : null; }
  public String getStringArray14(int j) { int o = फइटबबइम(14); return o != 0 ? रब़ाोम(ललजाटऱज(o) + j * 4) : null; }

  public static int createMetrics(u92cu93cu91cu93c builder,
      int testRunId,
      int platform,
      byte networkQuality,
      byte batteryLevel,
      byte isCharging,
      int cpuCore,
      int cpuUsage,
      int memoryTotal,
      long timestamp,
      int reserved) {
    // Ten matches indexes 0 to 9. Values go in by size, from 8-byte to 4-byte to 1-byte, which is
    // why reserved follows timestamp rather than memoryTotal.
    builder.रबजजरू(10);
    Metrics.addLong8(builder, timestamp);
    Metrics.addInt9(builder, reserved);
    Metrics.addInt7(builder, memoryTotal);
    Metrics.addInt6(builder, cpuUsage);
    Metrics.addInt5(builder, cpuCore);
    Metrics.addInt1(builder, platform);
    Metrics.addInt0(builder, testRunId);
    Metrics.addByte4(builder, isCharging);
    Metrics.addByte3(builder, batteryLevel);
    Metrics.addByte2(builder, networkQuality);
    return Metrics.finishMetrics(builder);
  }

  public static void addInt0(u92cu93cu91cu93c builder, int testRunId) { builder.बजज(0, testRunId, 0); }
  public static void addInt1(u92cu93cu91cu93c builder, int platform) { builder.बजज(1, platform, 0); }
  public static void addByte2(u92cu93cu91cu93c builder, byte networkQuality) { builder.ल़बट(2, networkQuality, 0); }
  public static void addByte3(u92cu93cu91cu93c builder, byte batteryLevel) { builder.ल़बट(3, batteryLevel, 0); }
  public static void addByte4(u92cu93cu91cu93c builder, byte isCharging) { builder.ल़बट(4, isCharging, 0); }
  public static void addInt5(u92cu93cu91cu93c builder, int cpuCore) { builder.बजज(5, cpuCore, 0); }
  public static void addInt6(u92cu93cu91cu93c builder, int cpuUsage) { builder.बजज(6, cpuUsage, 0); }
  public static void addInt7(u92cu93cu91cu93c builder, int memoryTotal) { builder.बजज(7, memoryTotal, 0); }
  public static void addLong8(u92cu93cu91cu93c builder, long timestamp) { builder.मोजटूइललम(8, timestamp, 0L); }
  public static void addInt9(u92cu93cu91cu93c builder, int reserved) { builder.बजज(9, reserved, 0); }
  public static int finishMetrics(u92cu93cu91cu93c builder) {
    int o = builder.मोूूरइ();
    return o;
  }
  /**
   * A null array throws NullPointerException before the builder is called. An empty array still
   * produces a vector with no elements. Elements are added from the last index down. The three
   * variants are identical.
   */
  public static int createIntVector1(u92cu93cu91cu93c builder, int[] data) { builder.रबजूूट(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.इाइमलल़ब(data[i]); return builder.बमूफ(); }
  public static int createIntVector2(u92cu93cu91cu93c builder, int[] data) { builder.रबजूूट(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.इाइमलल़ब(data[i]); return builder.बमूफ(); }
  public static int createIntVector3(u92cu93cu91cu93c builder, int[] data) { builder.रबजूूट(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.इाइमलल़ब(data[i]); return builder.बमूफ(); }
}
