/*
 * Reads one FlatBuffers table from a ByteBuffer without copying it; init must set the table
 * position and buffer before any getter is called. Each getter asks __offset for its field's
 * vtable slot, and zero means the field was not written, which gives null for strings and 0 for
 * numbers. Slots run from 4 to 24 in steps of 2: name, version, url, path, count, etag, MIME type,
 * timestamp, size, name-table vector and alias. The instance can be reused by calling init again
 * with another position.
 */
package app.cache5;



import java.nio.ByteBuffer;

public final class CacheRecord2 extends com.google.flatbuffers.Table {

    // 根据指定数据源位置和字段缓冲区初始化
    public final CacheRecord2 init(int _pos, ByteBuffer _slot) {
        // bb_pos is the table's start; every field offset found later is added to it.
        bb_pos = _pos;
        bb = _slot;
        return this;
    }

    // 名称
    public final String getName() {
        final int i = __offset(4);
        return i != 0 ? __string(i + bb_pos) : null;
    }

    // URL
    public final String getUrl() {
        final int i = __offset(8);
        return i != 0 ? __string(i + bb_pos) : null;
    }

    // 路径
    public final String getPath() {
        final int i = __offset(10);
        return i != 0 ? __string(i + bb_pos) : null;
    }

    // 资源标识
    public final String getEtag() {
        final int i = __offset(14);
        return i != 0 ? __string(i + bb_pos) : null;
    }

    // MIME 类型
    public final String getMimeType() {
        final int i = __offset(16);
        return i != 0 ? __string(i + bb_pos) : null;
    }

    // 时间戳
    public final long getTimestamp() {
        final int i = __offset(18);
        // A missing field reads as 0, the same as a stored 0.
        return i != 0 ? bb.getLong(i + bb_pos) : 0;
    }

    public final int getSize() {
        final int i = __offset(20);
        return i != 0 ? bb.getInt(i + bb_pos) : 0;
    }

    // 名称表数量
    public final int getLength() {
        final int i = __offset(22);
        return i != 0 ? __vector_len(i) : 0;
    }

    // 获取指定下标的名称表
    public final NameTable getNameTable(int j) {
        final NameTable t = new NameTable();
        final int i = __offset(22);
        if (i != 0) {
            // The vector holds 4-byte offsets, so element j sits at the vector start plus j*4 (j =
            // 2 gives 8), and __indirect follows that offset to the nested table.
            t.init(__indirect(__vector(i) + j * 4), bb);
            return t;
        }
        return null;
    }

    // 数量
    public final int getCount() {
        final int i = __offset(12);
        return i != 0 ? bb.getInt(i + bb_pos) : 0;
    }

    // 版本
    public final byte getVersion() {
        final int i = __offset(6);
        return i != 0 ? bb.get(i + bb_pos) : 0;
    }

    public final String getAlias() {
        final int i = __offset(24);
        return i != 0 ? __string(i + bb_pos) : null;
    }

}
