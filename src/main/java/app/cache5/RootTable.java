/*
 * Reads a FlatBuffers root table whose slot 0 is a name string and slot 1 is a vector of child
 * tables.
 */
package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import app.proto.TableReader;

public final class RootTable extends Table {
  public final RootTable init(int i, ByteBuffer bb) {
    __reset(i, bb);
    return this;
  }
  public final String getRootName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public final int getCount() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }

  public final TableReader getTable(int i) {
    TableReader r = new TableReader();
    int o = __offset(6);
    if (o != 0) {
      // Each vector element is a 4-byte offset, so child i sits at i*4 and is followed to its
      // table; i must be below getCount(), which is not checked.
      r.init(__indirect(__vector(o) + i * 4), bb);
      return r;
    }
    return null;
  }
}
