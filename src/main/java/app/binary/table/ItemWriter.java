/*
 * Writes one four-slot FlatBuffers table from three ints and a byte and returns the table's offset
 * in the builder.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ItemWriter extends Table {
  public static int finish(FlatBufferBuilder builder) { return builder.endTable(); }
  public static int createItem(FlatBufferBuilder builder, int key, int slotIdx, int pageId, byte archiveFlag) {
    builder.startTable(4);
    // Slot order here sets byte layout only, because the vtable records where each slot's value
    // sits.
    ItemWriter.writeSlot2(builder, pageId);
    ItemWriter.writeSlot1(builder, slotIdx);
    ItemWriter.writeSlot0(builder, key);
    ItemWriter.writeByteSlot3(builder, archiveFlag);
    return finish(builder);
  }
  public static void writeSlot0(FlatBufferBuilder builder, int key) {
    // key is stored as an offset, so it must name an object finished in this builder before
    // createItem calls startTable.
    builder.addOffset(0, key, 0);
  }

  public static void writeSlot1(FlatBufferBuilder builder, int slotIdx) {
    builder.addInt(1, slotIdx, 0);
  }

  public static void writeSlot2(FlatBufferBuilder builder, int pageId) {
    builder.addInt(2, pageId, 0);
  }

  public static void writeByteSlot3(FlatBufferBuilder builder, byte archiveFlag) {
    // An archiveFlag of 0 equals the default, so it is skipped unless the builder forces defaults,
    // and it reads back as 0.
    builder.addByte(3, archiveFlag, 0);
  }

}
