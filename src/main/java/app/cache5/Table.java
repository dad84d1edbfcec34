/*
 * Reads one FlatBuffers table. Its slots are the name at vtable offset 4, description at 6,
 * category at 8, a tag string vector at 10, a timestamp long at 12 and a flag byte at 14. A
 * missing field reads as null or 0.
 */
package app.cache5;


import java.nio.ByteBuffer;

public final class Table extends com.google.flatbuffers.Table {
  public final String name() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public final long timestamp() { int o = __offset(12); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public final String description() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public final byte flag() { int o = __offset(14); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public final String category() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }

  public final Table init(int i, ByteBuffer bb) {
    __reset(i, bb); // sets the vtable too, which this flatbuffers version reads fields through
    this.bb = bb;
    return this;
  }

  public final String getTagAt(int index) {
    int o = __offset(10);
    // Tags are 4-byte string offsets, so tag index lies at index*4, and index must stay below
    // getTagCount(), which is not checked.
    return o != 0 ? __string(__vector(o) + index * 4) : null;
  }

  public final int getTagCount() {
    int o = __offset(10);
    return o != 0 ? __vector_len(o) : 0;
  }
}
