/*
 * Builds a three-field FlatBuffers table with two ints at slots 0 and 1 and a byte at slot 2, and
 * returns its offset.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;

public final class DownloadRequest extends com.google.flatbuffers.Table {

  public static int createDownloadRequest(FlatBufferBuilder builder,
      int jti,
      int x,
      byte state) {
    builder.startTable(3);
    // The 4-byte ints go in before the single byte so that no padding falls between them. Each add
    // call leaves out a value equal to its default of 0.
    DownloadRequest.addInt1(builder, x);
    DownloadRequest.addInt0(builder, jti);
    DownloadRequest.addByte2(builder, state);
    return DownloadRequest.finishDownloadRequest(builder);
  }

  public static void addInt0(FlatBufferBuilder builder, int jti) { builder.addInt(0, jti, 0); }
  public static void addInt1(FlatBufferBuilder builder, int x) { builder.addInt(1, x, 0); }
  public static void addByte2(FlatBufferBuilder builder, byte state) { builder.addByte(2, state, 0); }
  public static int finishDownloadRequest(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
