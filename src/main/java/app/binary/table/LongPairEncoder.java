/*
 * Builds a three-slot FlatBuffers table, with an offset in slot 0 and longs in slots 1 and 2, and
 * also a long vector, which must be made before startTable since the builder rejects nesting.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class LongPairEncoder extends Table {

    public static int encode(final FlatBufferBuilder b, final int value0, final long value1,
                             final long value2) {
        b.startTable(3);
        // Longs go in before the 4-byte offset to reduce alignment padding.
        writeThirdLong(b, value2);
        writeSecondLong(b, value1);
        writeFirst(b, value0);
        return finish(b);
    }

    public static void writeFirst(final FlatBufferBuilder b, final int value) {
        b.addOffset(0, value, 0);
    }

    public static void writeSecondLong(final FlatBufferBuilder b, final long value) {
        b.addLong(1, value, 0L);
    }

    public static void writeThirdLong(final FlatBufferBuilder b, final long value) {
        b.addLong(2, value, 0L);
    }

    public static int createFirstVector(final FlatBufferBuilder b, final long[] data) {
        b.startVector(8, data.length, 8);
        // Elements are added last to first because the builder writes backward, so data[0] ends up
        // first.
        for (int i = data.length - 1; i >= 0; i--) {
            b.addLong(data[i]);
        }
        return b.endVector();
    }

    public static int finish(final FlatBufferBuilder b) {
        return b.endTable();
    }

}    // class LongPairEncoder
