package app.cache5;


import java.nio.ByteBuffer;

public final class Table extends com.google.flatbuffers.Table {
  public final String name() { int o = fieldOffset(4); return o != 0 ? readString(o + offset) : null; }
  public final long timestamp() { int o = fieldOffset(12); return o != 0 ? buffer.getLong(o + offset) : 0L; }
  public final String description() { int o = fieldOffset(6); return o != 0 ? readString(o + offset) : null; }
  public final byte flag() { int o = fieldOffset(14); return o != 0 ? buffer.get(o + offset) : 0; }
  public final String category() { int o = fieldOffset(8); return o != 0 ? readString(o + offset) : null; }

  public final Table init(int i, ByteBuffer bb) {
    offset = i;
    buffer = bb;
    return this;
  }

  public final String getTagAt(int index) {
    int o = fieldOffset(10);
    return o != 0 ? readString(vectorStart(o) + index * 4) : null;
  }

  public final int getTagCount() {
    int o = fieldOffset(10);
    return o != 0 ? getInt(o) : 0;
  }
}
