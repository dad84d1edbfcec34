/*
 * Encodes a nine-slot FlatBuffers record of ints, longs and one short in a single call, returning
 * its offset. It also offers a helper that writes an int array as a vector.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class StatsWriter extends Table {

    public static int writeRecord(FlatBufferBuilder builder, int field0, int field1, int field2, long field3, long field4, short field5, int field6, int field7, int field8) {
        // Opens nine slots, indexes 0 through 8; the slot each argument lands in is fixed by its
        // add helper, not by its argument position.
        builder.startTable(9);
        // Longs in slots 4 and 3 go first, then the six ints, then the short in slot 5, largest to
        // smallest. Adding the short before an int could cost padding bytes to realign.
        addLongField4(builder, field4);
        addLongField3(builder, field3);
        addIntField8(builder, field8);
        addIntField7(builder, field7);
        addIntField6(builder, field6);
        addIntField2(builder, field2);
        addIntField1(builder, field1);
        addIntField0(builder, field0);
        addShortField5(builder, field5);
        return endTable(builder);
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        // Call this before startTable or after endTable, since the builder refuses to begin a
        // vector while a table is open.
        builder.startVector(4, data.length, 4);
        // the buffer grows downwards, so elements are written last to first
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addIntField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
    public static void addIntField1(FlatBufferBuilder builder, int field1) { builder.addInt(1, field1, 0); }
    public static void addIntField2(FlatBufferBuilder builder, int field2) { builder.addInt(2, field2, 0); }
    public static void addShortField5(FlatBufferBuilder builder, short field5) { builder.addShort(5, field5, 0); }
    public static void addIntField6(FlatBufferBuilder builder, int field6) { builder.addInt(6, field6, 0); }
    public static void addIntField7(FlatBufferBuilder builder, int field7) { builder.addInt(7, field7, 0); }
    public static void addIntField8(FlatBufferBuilder builder, int field8) { builder.addInt(8, field8, 0); }
    public static void addLongField3(FlatBufferBuilder builder, long field3) { builder.addLong(3, field3, 0L); }
    public static void addLongField4(FlatBufferBuilder builder, long field4) { builder.addLong(4, field4, 0L); }

    /**
     * Returns the offset of the finished table, which a caller passes to finish or stores in
     * another table.
     */
    public static int endTable(FlatBufferBuilder builder) { return builder.endTable(); }
}
