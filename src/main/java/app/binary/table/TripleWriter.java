/*
 * Builds a three-slot FlatBuffers table from two ints and an object offset and returns the
 * finished table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class TripleWriter extends Table {
  public static int finish(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createTriple(FlatBufferBuilder builder, int textId, int sw, int sh) {
    builder.startTable(3);
    TripleWriter.writeSlot2(builder, sh);
    TripleWriter.writeSlot1(builder, sw);
    TripleWriter.writeSlot0(builder, textId);
    return finish(builder);
  }

  public static void writeSlot0(FlatBufferBuilder builder, int textId) {
    builder.addInt(0, textId, 0);
  }

  public static void writeSlot1(FlatBufferBuilder builder, int sw) {
    builder.addInt(1, sw, 0);
  }

  public static void writeSlot2(FlatBufferBuilder builder, int sh) {
    // sh is written as an offset, so it must name an object completed before createTriple calls
    // startTable.
    builder.addOffset(2, sh, 0);
  }

}
