package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** FlatBuffers view of the experiments list of the config response: a vector of experiment tables. */
public final class RecordTable2 extends Table {
    public final RecordTable2 init(int i, ByteBuffer bb) {
        __reset(i, bb);
        return this;
    }

    public final int getChildCount() {
        int o = __offset(4);
        return o != 0 ? __vector_len(o) : 0;
    }

    public final app.cache5.Table getChild(int i) {
        int o = __offset(4);
        return o != 0 ? new app.cache5.Table().init(__indirect(__vector(o) + i * 4), bb) : null;
    }
}
