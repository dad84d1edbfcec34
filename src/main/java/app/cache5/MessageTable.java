package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** FlatBuffers view of one module entry of the config response: name, version, ids, time, index. */
public final class MessageTable extends Table {
    public final MessageTable init(int i, ByteBuffer bb) {
        __reset(i, bb);
        return this;
    }

    public final String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }

    public final int getVersion() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    public final int getId(int i) { int o = __offset(8); return o != 0 ? bb.getInt(__vector(o) + i * 4) : 0; }

    public final int getCount() { int o = __offset(8); return o != 0 ? __vector_len(o) : 0; }

    public final long getTimestamp() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

    public final int getIndex() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
}
