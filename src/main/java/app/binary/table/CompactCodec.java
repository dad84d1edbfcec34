/*
 * Writes a four-slot FlatBuffers table in which every slot holds an offset. encode opens the
 * table, fills slots 3 down to 0 through the put helpers, and build closes it and returns the
 * table's offset. Each offset has to name an object already finished in the same builder, because
 * the builder refuses to start another object while this table is open.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class CompactCodec extends Table {

    public static void putMark(FlatBufferBuilder buffer, int value) {
        buffer.addOffset(2, value, 0);
    }

    public static void putGroup(FlatBufferBuilder buffer, int value) {
        buffer.addOffset(1, value, 0);
    }

    public static void putId(FlatBufferBuilder buffer, int value) {
        buffer.addOffset(0, value, 0);
    }

    public static int encode(FlatBufferBuilder buffer, int id, int group, int mark, int serial) {
        int slotCount = 4;
        buffer.startTable(slotCount);

        //   1. int serial — field 3
        putSerial(buffer, serial);

        //   2. int mark — field 2
        putMark(buffer, mark);

        //   3. int group — field 1
        putGroup(buffer, group);

        //   4. int id — field 0
        putId(buffer, id);

        return build(buffer);
    }

    public static void putSerial(FlatBufferBuilder buffer, int value) {
        buffer.addOffset(3, value, 0);
    }

    public static int build(FlatBufferBuilder buffer) {
        int start = buffer.endTable();
        return start;
    }

}
