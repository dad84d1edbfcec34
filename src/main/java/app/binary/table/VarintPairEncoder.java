/*
 * Builds a two-slot FlatBuffers table whose slots both hold offsets, and has two helpers that
 * write vectors of plain ints; any vector must be finished before startTable, as the builder
 * rejects nesting.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class VarintPairEncoder extends Table {

    public static int encode(final FlatBufferBuilder b, final int value0, final int value1) {
        b.startTable(2);
        writeSecond(b, value1);
        // A zero offset matches the default and is left out.
        writeFirst(b, value0);
        return finish(b);
    }

    public static void writeFirst(final FlatBufferBuilder b, final int value) {
        b.addOffset(0, value, 0);
    }

    public static void writeSecond(final FlatBufferBuilder b, final int value) {
        b.addOffset(1, value, 0);
    }

    public static int createFirstVector(final FlatBufferBuilder b, final int[] data) {
        b.startVector(4, data.length, 4);
        // Elements are written last to first since the builder grows backward, leaving data[0]
        // first; an empty array gives an empty vector.
        for (int i = data.length - 1; i >= 0; i--) {
            b.addInt(data[i]);
        }
        return b.endVector();
    }

    public static int createSecondVector(final FlatBufferBuilder b, final int[] data) {
        b.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            b.addInt(data[i]);
        }
        return b.endVector();
    }

    public static int finish(final FlatBufferBuilder b) {
        return b.endTable();
    }

}    // class VarintPairEncoder
