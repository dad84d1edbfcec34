package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The config server's answer (FlatBuffers root): name, error code, refresh interval in minutes,
 * flags, the files to cache (RecordTable), the modules (RootTable, each a list of key/value
 * TableReader items), the server time and the experiments (RecordTable2, absent when none are sent).
 */
public final class ConfigTable extends Table {
    public static ConfigTable parse(ByteBuffer bb) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        ConfigTable t = new ConfigTable();
        t.__reset(bb.getInt(bb.position()) + bb.position(), bb);
        return t;
    }

    public String getName() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
    public short getErrorCode() { int o = __offset(6); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public short getInterval() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
    public int getFlags() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public int getRecordCount() { int o = __offset(12); return o != 0 ? __vector_len(o) : 0; }
    public RecordTable get(int j) { int o = __offset(12); return new RecordTable().init(__indirect(__vector(o) + j * 4), bb); }
    public int getSectionCount() { int o = __offset(14); return o != 0 ? __vector_len(o) : 0; }
    public RootTable getSection(int j) { int o = __offset(14); return new RootTable().init(__indirect(__vector(o) + j * 4), bb); }
    public long getServerTime() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
    public RecordTable2 getExperiments() { int o = __offset(18); return o != 0 ? new RecordTable2().init(__indirect(o + bb_pos), bb) : null; }
}
