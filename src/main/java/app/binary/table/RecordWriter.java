/*
 * Builds a FlatBuffers table of ten slots in which every slot holds an offset, plus helpers that
 * pack offset arrays into vectors. The vectors and any other referenced objects are built first.
 * Their offsets are then passed to buildRecord, which adds them between startTable and endTable
 * and returns the new table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class RecordWriter extends Table {
  /**
   * Because the default is 0, an offset of 0 is not written, and the slot reads as absent.
   */
  public static void addInt6(FlatBufferBuilder b, int i) { b.addOffset(6, i, 0); }
  /**
   * All ten arguments must already be offsets in b, because the builder rejects building an object
   * while a table is open.
   */
  public static int buildRecord(FlatBufferBuilder b, int i0, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
    b.startTable(10);
    // Slots are added from 9 down to 0; the order only changes where each value sits in the
    // buffer, not which slot it fills.
    RecordWriter.addInt9(b, i9);
    RecordWriter.addInt8(b, i8);
    RecordWriter.addInt7(b, i7);
    RecordWriter.addInt6(b, i6);
    RecordWriter.addInt5(b, i5);
    RecordWriter.addInt4(b, i4);
    RecordWriter.addInt3(b, i3);
    RecordWriter.addInt2(b, i2);
    RecordWriter.addInt1(b, i1);
    RecordWriter.addInt0(b, i0);
    return RecordWriter.endRecord(b);
  }
  /**
   * Makes a vector of 4-byte elements aligned to 4. The ids are added last to first because the
   * builder grows backwards, so ids[0] ends up as element 0. An empty array gives an empty vector,
   * and the other createOffsetVector methods share this body.
   */
  public static int createOffsetVector4(FlatBufferBuilder b, int[] ids) { b.startVector(4, ids.length, 4); for (int i = ids.length - 1; i >= 0; i--) b.addOffset(ids[i]); return b.endVector(); }
  public static int createOffsetVector6(FlatBufferBuilder b, int[] ids) { b.startVector(4, ids.length, 4); for (int i = ids.length - 1; i >= 0; i--) b.addOffset(ids[i]); return b.endVector(); }
  public static void addInt9(FlatBufferBuilder b, int i) { b.addOffset(9, i, 0); }
  public static void addInt7(FlatBufferBuilder b, int i) { b.addOffset(7, i, 0); }
  public static void addInt4(FlatBufferBuilder b, int i) { b.addOffset(4, i, 0); }
  public static int createOffsetVector9(FlatBufferBuilder b, int[] ids) { b.startVector(4, ids.length, 4); for (int i = ids.length - 1; i >= 0; i--) b.addOffset(ids[i]); return b.endVector(); }
  public static void addInt0(FlatBufferBuilder b, int i) { b.addOffset(0, i, 0); }
  public static void addInt2(FlatBufferBuilder b, int i) { b.addOffset(2, i, 0); }
  public static int createOffsetVector10(FlatBufferBuilder b, int[] ids) { b.startVector(4, ids.length, 4); for (int i = ids.length - 1; i >= 0; i--) b.addOffset(ids[i]); return b.endVector(); }
  public static int createOffsetVector5(FlatBufferBuilder b, int[] ids) { b.startVector(4, ids.length, 4); for (int i = ids.length - 1; i >= 0; i--) b.addOffset(ids[i]); return b.endVector(); }
  public static void addInt3(FlatBufferBuilder b, int i) { b.addOffset(3, i, 0); }
  public static int createOffsetVector11(FlatBufferBuilder b, int[] ids) { b.startVector(4, ids.length, 4); for (int i = ids.length - 1; i >= 0; i--) b.addOffset(ids[i]); return b.endVector(); }
  public static void addInt5(FlatBufferBuilder b, int i) { b.addOffset(5, i, 0); }
  public static int endRecord(FlatBufferBuilder b) { return b.endTable(); }
  public static int createOffsetVector7(FlatBufferBuilder b, int[] ids) { b.startVector(4, ids.length, 4); for (int i = ids.length - 1; i >= 0; i--) b.addOffset(ids[i]); return b.endVector(); }
  public static int createOffsetVector8(FlatBufferBuilder b, int[] ids) { b.startVector(4, ids.length, 4); for (int i = ids.length - 1; i >= 0; i--) b.addOffset(ids[i]); return b.endVector(); }
  public static void addInt8(FlatBufferBuilder b, int i) { b.addOffset(8, i, 0); }
  public static void addInt1(FlatBufferBuilder b, int i) { b.addOffset(1, i, 0); }
}
