/*
 * Writes a FlatBuffers table of four long fields and one short flags field, through either the
 * separate add helpers or createTag, and returns the finished table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class Tag extends Table {
  public static void addKey(FlatBufferBuilder builder, long key) { builder.addLong(0, key, 0L); }
  public static void addFlags(FlatBufferBuilder builder, short flags) { builder.addShort(1, flags, 0); }
  public static void addValue(FlatBufferBuilder builder, long value) { builder.addLong(2, value, 0L); }
  public static void addUpdated(FlatBufferBuilder builder, long updated) { builder.addLong(3, updated, 0L); }
  public static void addExpiry(FlatBufferBuilder builder, long expiry) { builder.addLong(4, expiry, 0L); }
  public static int endTag(FlatBufferBuilder builder) {
    int o = builder.endTable();

    return o;
  }
  public static int createTag(FlatBufferBuilder builder,
      long key,
      short flags,
      long value,
      long updated,
      long expiry) {
    // The longs are added first and the short flags last, so the 8-byte fields stay aligned with
    // no padding between them. Any field equal to zero is omitted.
    builder.startTable(5);
    addExpiry(builder, expiry);
    addUpdated(builder, updated);
    addValue(builder, value);
    addKey(builder, key);
    addFlags(builder, flags);
    return endTag(builder);
  }


}
