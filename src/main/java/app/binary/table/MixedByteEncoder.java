/*
 * Builds a three-slot FlatBuffers table, with an offset in slot 0 and a byte in each of slots 1
 * and 2, and returns the table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MixedByteEncoder extends Table {

    public static int encode(final FlatBufferBuilder b, final int value0, final byte value1, final byte value2) {
        b.startTable(3);
        writeFirst(b, value0);
        // writeSecondByte fills slot 2 and writeThirdByte fills slot 1, so each valueN lands in
        // slot N; a zero byte is omitted as the default.
        writeSecondByte(b, value2);
        writeThirdByte(b, value1);
        return finish(b);
    }

    public static void writeFirst(final FlatBufferBuilder b, final int value) {
        b.addOffset(0, value, 0);
    }

    public static void writeSecondByte(final FlatBufferBuilder b, final byte value) {
        b.addByte(2, value, 0);
    }

    public static void writeThirdByte(final FlatBufferBuilder b, final byte value) {
        b.addByte(1, value, 0);
    }

    public static int finish(final FlatBufferBuilder b) {
        return b.endTable();
    }

}    // class MixedByteEncoder
