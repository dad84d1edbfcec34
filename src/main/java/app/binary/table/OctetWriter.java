/*
 * Serializes a six-slot FlatBuffers table holding five int-sized slots and one byte. createOctet
 * opens the table, writes every slot through the add helpers and closes it, returning the table's
 * offset in the builder. createIntVector builds int vectors, which must be finished before any
 * table is started because the builder cannot nest them.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class OctetWriter extends Table {


    /**
     * Each scalar adder skips a value equal to its default 0 unless the builder forces defaults,
     * so a reader sees 0 either way.
     */
    public static void addIntField5(FlatBufferBuilder builder, int intField5) { builder.addInt(5, (int)intField5, (int)0); }
    public static void addIntField0(FlatBufferBuilder builder, int intField0) { builder.addInt(0, (int)intField0, (int)0); }
    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }
    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        builder.startVector(4, data.length, 4);
        // The builder fills its buffer from the back, so elements go in last to first: for {1, 2,
        // 3} it pushes 3, 2, 1 and a reader sees 1, 2, 3.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }
    public static void addIntField3(FlatBufferBuilder builder, int intField3) { builder.addInt(3, (int)intField3, (int)0); }
    public static void addIntField1(FlatBufferBuilder builder, int intField1) { builder.addInt(1, (int)intField1, (int)0); }
    public static void addIntField4(FlatBufferBuilder builder, int intField4) { builder.addOffset(4, intField4, 0); }
    public static void addByteField2(FlatBufferBuilder builder, byte byteField2) { builder.addByte(2, (byte)byteField2, 0); }
    public static int createOctet(FlatBufferBuilder builder,
                                  int statsField_,
                                  int definitionField_,
                                  byte anchorField_,
                                  int nextFrequencySequence_,
                                  int definitionFields_, int target_) {
        builder.startTable(6);
        addIntField5(builder, target_);
        // Slot 4 is written as an offset, so definitionFields_ must point to an object already
        // finished in this builder before startTable runs.
        addIntField4(builder, definitionFields_);
        addIntField3(builder, nextFrequencySequence_);
        addIntField1(builder, definitionField_);
        addIntField0(builder, statsField_);
        // The single byte goes in last, after the four-byte values, which keeps alignment padding
        // between slots small.
        addByteField2(builder, anchorField_);
        return endTable(builder);
    }
}
