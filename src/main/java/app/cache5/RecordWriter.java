/*
 * Writes a four-field table holding a slot id, a name string offset and a value. Field 3 is passed
 * false, its default, so it is not stored.
 */
package app.cache5;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class RecordWriter extends Table {
    public static int build(FlatBufferBuilder builder,
                            int slotId, int nameOffset, int value) {
        builder.startTable(4);
        builder.addInt(2, value, 0);
        builder.addOffset(1, nameOffset, 0);
        builder.addInt(0, slotId, 0);
        builder.addBoolean(3, false, false);
        return builder.endTable();
    }
}
