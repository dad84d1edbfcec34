/*
 * Serializes a two-slot FlatBuffers table whose slots both hold offsets to other objects, opening,
 * filling and closing it in one createPair call that returns the table's offset.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class PairWriter2 extends Table {



    public static void addIntField1(FlatBufferBuilder builder, int intField1) { builder.addOffset(1, intField1, 0); }
    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }
    public static void addIntField0(FlatBufferBuilder builder, int intField0) { builder.addOffset(0, intField0, 0); }
    public static int createPair(FlatBufferBuilder builder,
                                 int field,
                                 int setKey_) {
        // Both referenced objects must already be finished in this builder, and an offset of 0
        // equals the default, so that slot is left out.
        builder.startTable(2);
        addIntField1(builder, setKey_);
        addIntField0(builder, field);
        return endTable(builder);
    }
}
