package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/** FlatBuffers view of one file record of the config response (table f's fields). */
public final class RecordTable extends Table {
    public final RecordTable init(int i, ByteBuffer bb) {
        __reset(i, bb);
        return this;
    }

    public final String getFileName() { return str(4); }

    public final int getType() { int o = __offset(6); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    public final String getDirUrl() { return str(8); }

    public final String getDirMeta() { return str(10); }

    public final int getDirSize() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) : 0; }

    public final String getMd5() { return str(14); }

    public final String getDescription() { return str(16); }

    public final long getUpdatedAt() { int o = __offset(18); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }

    private String str(int slot) {
        int o = __offset(slot);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
