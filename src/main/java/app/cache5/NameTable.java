package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** FlatBuffers view of a name/value pair of the config response. */
public final class NameTable extends Table {
    public final NameTable init(int i, ByteBuffer bb) {
        __reset(i, bb);
        return this;
    }

    public final String getSummary() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

    public final String getValue() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
}
