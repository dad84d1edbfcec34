/*
 * Writes a two-int FlatBuffers record and builds int vectors, each in one call that returns the
 * builder offset of the finished object.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class VectorWriter extends Table {

    public static int writeRecord(FlatBufferBuilder builder, int field0, int field1) {
        builder.startTable(2);
        // Both values are four-byte ints, so adding slot 1 before slot 0 has no effect on padding;
        // either value equal to 0 is left out of the buffer.
        addIntField1(builder, field1);
        addIntField0(builder, field0);
        return endTable(builder);
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        // Vectors must be built before or after a record, never between its startTable and
        // endTable, because the builder rejects nesting.
        builder.startVector(4, data.length, 4);
        // the buffer grows downwards, so elements are written last to first
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addIntField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
    public static void addIntField1(FlatBufferBuilder builder, int field1) { builder.addInt(1, field1, 0); }

    public static int endTable(FlatBufferBuilder builder) { return builder.endTable(); }
}
