package app.binary.table;

import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c;

public final class DownloadRequest extends u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e {

  public static int createDownloadRequest(u92cu93cu91cu93c builder,
      int jti,
      int x,
      byte state) {
    // Three matches field indexes 0 to 2. The ints go in before the byte, and state is stored as a
    // single byte.
    builder.रबजजरू(3);
    DownloadRequest.addInt1(builder, x);
    DownloadRequest.addInt0(builder, jti);
    DownloadRequest.addByte2(builder, state);
    return DownloadRequest.finishDownloadRequest(builder);
  }

  /**
   * Each field gets a default of 0. This class defines no reader for these fields.
   */
  public static void addInt0(u92cu93cu91cu93c builder, int jti) { builder.बजज(0, jti, 0); }
  public static void addInt1(u92cu93cu91cu93c builder, int x) { builder.बजज(1, x, 0); }
  public static void addByte2(u92cu93cu91cu93c builder, byte state) { builder.ल़बट(2, state, 0); }
  public static int finishDownloadRequest(u92cu93cu91cu93c builder) {
    int o = builder.मोूूरइ();
    return o;
  }
}
