package app.binary.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c;

public final class Analytics2 extends u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e {
  public static Analytics2 getRootAsAnalytics2(ByteBuffer _bb) { return getRootAsAnalytics2(_bb, new Analytics2()); }
  /**
   * Switches the caller's buffer to little-endian and leaves it that way. The table starts at the
   * int stored at the buffer's position plus that position: position 16 holding 12 gives 28.
   */
  public static Analytics2 getRootAsAnalytics2(ByteBuffer _bb, Analytics2 obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public Analytics2 init(int _i, ByteBuffer _bb) { ब़ज़ = _i; फइटबबइम = _bb; return this; }

  /**
   * A zero lookup result means the field is absent, so 0L is returned without reading the buffer.
   */
  public long node00() { int o = फइटबबइम(6); return o != 0 ? फइटबबइम.getLong(o + ब़ज़) : 0L; }
  public long getLong4() { int o = फइटबबइम(4); return o != 0 ? फइटबबइम.getLong(o + ब़ज़) : 0L; }
  public long getLong8() { int o = फइटबबइम(8); return o != 0 ? फइटबबइम.getLong(o + ब़ज़) : 0L; }
  public long getLong10() { int o = फइटबबइम(10); return o != 0 ? फइटबबइम.getLong(o + ब़ज़) : 0L; }
  public long getLong12() { int o = फइटबबइम(12); return o != 0 ? फइटबबइम.getLong(o + ब़ज़) : 0L; }
  public long getLong14() { int o = फइटबबइम(14); return o != 0 ? फइटबबइम.getLong(o + ब़ज़) : 0L; }
  public long getLong16() { int o = फइटबबइम(16); return o != 0 ? फइटबबइम.getLong(o + ब़ज़) : 0L; }
  /**
   * An absent field yields null, not an empty string.
   */
  public String getString18() { int o = फइटबबइम(18); return o != 0 ? रब़ाोम(o + ब़ज़) : null; }

  public static int createAnalytics2(u92cu93cu91cu93c builder,
      long node0,
      long node1,
      long node2,
      long node3,
      long node4,
      long node5,
      long node6,
      int string7) {
    // Eight matches the field indexes 0 to 7 added below, so a new field needs this count raised.
    builder.रबजजरू(8);
    Analytics2.addLong6(builder, node6);
    Analytics2.addLong5(builder, node5);
    Analytics2.addLong4(builder, node4);
    Analytics2.addLong3(builder, node3);
    Analytics2.addLong2(builder, node2);
    Analytics2.addLong1(builder, node1);
    Analytics2.addLong0(builder, node0);
    Analytics2.addInt7(builder, string7);
    return Analytics2.finishAnalytics2(builder);
  }

  /**
   * The 0L default here matches what the readers return for an absent field.
   */
  public static void addLong0(u92cu93cu91cu93c builder, long node0) { builder.मोजटूइललम(0, node0, 0L); }
  public static void addLong1(u92cu93cu91cu93c builder, long node1) { builder.मोजटूइललम(1, node1, 0L); }
  public static void addLong2(u92cu93cu91cu93c builder, long node2) { builder.मोजटूइललम(2, node2, 0L); }
  public static void addLong3(u92cu93cu91cu93c builder, long node3) { builder.मोजटूइललम(3, node3, 0L); }
  public static void addLong4(u92cu93cu91cu93c builder, long node4) { builder.मोजटूइललम(4, node4, 0L); }
  public static void addLong5(u92cu93cu91cu93c builder, long node5) { builder.मोजटूइललम(5, node5, 0L); }
  public static void addLong6(u92cu93cu91cu93c builder, long node6) { builder.मोजटूइललम(6, node6, 0L); }
  public static void addInt7(u92cu93cu91cu93c builder, int string7) { builder.बजज(7, string7, 0); }
  public static int finishAnalytics2(u92cu93cu91cu93c builder) {
    int o = builder.मोूूरइ();
    return o;
  }
}
