package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class RootTable extends Table {
  public final RootTable init(int i, ByteBuffer bb) {
    offset = i;
    buffer = bb;
    return this;
  }
  public final String getRootName() { int o = fieldOffset(4); return o != 0 ? readString(o + offset) : null; }
  public final int getCount() { int o = fieldOffset(6); return o != 0 ? getInt(o) : 0; }

  public final TableReader getTable(int i) {
    TableReader r = new TableReader();
    int o = fieldOffset(6);
    if (o != 0) {
      r.init(indirect(vectorStart(o) + i * 4), buffer);
      return r;
    }
    return null;
  }
}
