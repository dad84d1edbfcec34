/*
 * Builds a FlatBuffers table of seven slots, with a long in slot 0 and, in slots 1 to 6, offsets
 * that must already exist in the builder. It returns the new table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class StructWriter extends Table {
  public static int createStruct(FlatBufferBuilder b, long l0, int i1, int i2, int i3, int i4, int i5, int i6) {
    b.startTable(7);
    // The 8-byte long goes in before the 4-byte offsets to keep alignment padding low, and a long
    // equal to 0 is skipped and reads as absent.
    StructWriter.addLong0(b, l0);
    StructWriter.addInt6(b, i6);
    StructWriter.addInt5(b, i5);
    StructWriter.addInt4(b, i4);
    StructWriter.addInt3(b, i3);
    StructWriter.addInt2(b, i2);
    StructWriter.addInt1(b, i1);
    return StructWriter.endStruct(b);
  }
  public static void addInt5(FlatBufferBuilder b, int i) { b.addOffset(5, i, 0); }
  public static void addInt6(FlatBufferBuilder b, int i) { b.addOffset(6, i, 0); }
  public static void addInt1(FlatBufferBuilder b, int i) { b.addOffset(1, i, 0); }
  public static void addInt4(FlatBufferBuilder b, int i) { b.addOffset(4, i, 0); }
  public static void addLong0(FlatBufferBuilder b, long l) { b.addLong(0, l, 0L); }
  public static void addInt3(FlatBufferBuilder b, int i) { b.addOffset(3, i, 0); }
  public static void addInt2(FlatBufferBuilder b, int i) { b.addOffset(2, i, 0); }
  public static int endStruct(FlatBufferBuilder b) { return b.endTable(); }
}
