/*
 * Builds a two-slot FlatBuffers table of offsets to objects already written to the same builder
 * and returns the table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntPairEncoder extends Table {

    public static int encode(final FlatBufferBuilder b, final int value0, final int value1) {
        // A zero offset equals the default, so that slot is left out; encode(b, 0, 5) stores only
        // slot 1.
        b.startTable(2);
        writeSecond(b, value1);
        writeSecondField(b, value0);
        return finish(b);
    }

    public static void writeSecond(final FlatBufferBuilder b, final int value1) {
        b.addOffset(1, value1, 0);
    }

    public static void writeSecondField(final FlatBufferBuilder b, final int value0) {
        b.addOffset(0, value0, 0);
    }

    public static int finish(final FlatBufferBuilder b) {
        return b.endTable();
    }

}    // class IntPairEncoder
