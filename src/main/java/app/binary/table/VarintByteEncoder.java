/*
 * Builds a three-slot FlatBuffers table, with an offset in slot 0, an int in slot 1 and a byte in
 * slot 2, and also a vector of offsets that must be built before startTable.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class VarintByteEncoder extends Table {

    public static int encode(final FlatBufferBuilder b, final int i0, final int i1, final byte b0) {
        b.startTable(3);
        writeSecond(b, i1);
        writeFirst(b, i0);
        writeLastByte(b, b0);
        return finish(b);
    }

    public static void writeFirst(final FlatBufferBuilder b, final int i0) {
        b.addOffset(0, i0, 0);
    }

    public static void writeSecond(final FlatBufferBuilder b, final int i1) {
        b.addInt(1, i1, 0);
    }

    public static void writeLastByte(final FlatBufferBuilder b, final byte b0) {
        b.addByte(2, b0, 0);
    }

    public static int createFirstVector(final FlatBufferBuilder b, final int[] data) {
        b.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            // addOffset turns each absolute offset into one relative to its slot, so each entry
            // must name an object already in b.
            b.addOffset(data[i]);
        }
        return b.endVector();
    }

    public static int finish(final FlatBufferBuilder b) {
        return b.endTable();
    }

}    // class VarintByteEncoder
