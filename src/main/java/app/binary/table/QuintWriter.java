/*
 * Serializes a five-slot FlatBuffers table through createQuint. createQuint opens the table,
 * writes each slot through the add helpers and closes it, returning the table's offset. Slots 0
 * and 3 hold offsets, while slots 1, 2 and 4 hold plain ints.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class QuintWriter extends Table {



    public static void addIntField4(FlatBufferBuilder builder, int intField4) { builder.addInt(4, (int)intField4, (int)0); }
    public static void addIntField3(FlatBufferBuilder builder, int intField3) { builder.addOffset(3, intField3, 0); }
    public static void addIntField2(FlatBufferBuilder builder, int intField2) { builder.addInt(2, (int)intField2, (int)0); }
    public static void addIntField1(FlatBufferBuilder builder, int intField1) { builder.addInt(1, (int)intField1, (int)0); }
    public static int endTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }
    public static void addIntField0(FlatBufferBuilder builder, int intField0) { builder.addOffset(0, intField0, 0); }
    public static int createQuint(FlatBufferBuilder builder,
                                      int allocation_,
                                      int maxCap_,
                                      int primary_,
                                      int size_,
                                     int initCap_) {
        // allocation_ and size_ are stored as offsets, so the objects they name must be built
        // before this call, because the builder cannot start a second object inside an open table.
        builder.startTable(5);
        // An int equal to 0 is omitted unless defaults are forced, and a reader then gets its own
        // default back.
        addIntField4(builder, initCap_);
        addIntField3(builder, size_);
        addIntField2(builder, primary_);
        addIntField1(builder, maxCap_);
        addIntField0(builder, allocation_);
        return endTable(builder);
    }
}
