/*
 * Serializes one five-slot FlatBuffers table from three ints and two booleans in a single call. It
 * returns the table's offset, which the caller can pass to finish or store in another table.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class FlagWriter extends Table {

    public static int writeFlags(FlatBufferBuilder builder, int field0, boolean field1, boolean field2, int field3, int field4) {
        // Opens a table with slots 0 to 4; the builder rejects this while another table or vector
        // is still open.
        builder.startTable(5);
        addIntField4(builder, field4);
        addIntField3(builder, field3);
        addIntField0(builder, field0);
        // Booleans are added after the four-byte ints so that each value stays aligned with little
        // padding.
        addBooleanField2(builder, field2);
        addBooleanField1(builder, field1);
        return endTable(builder);
    }

    public static void addIntField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
    public static void addBooleanField1(FlatBufferBuilder builder, boolean field1) { builder.addBoolean(1, field1, false); }
    public static void addBooleanField2(FlatBufferBuilder builder, boolean field2) { builder.addBoolean(2, field2, false); }
    public static void addIntField3(FlatBufferBuilder builder, int field3) { builder.addInt(3, field3, 0); }
    public static void addIntField4(FlatBufferBuilder builder, int field4) { builder.addInt(4, field4, 0); }

    public static int endTable(FlatBufferBuilder builder) { return builder.endTable(); }
}
