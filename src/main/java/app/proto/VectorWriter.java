package app.proto;

import app2.buffers.table.BaseTable;
import app2.buffers.table.ByteBlock;

public final class VectorWriter extends BaseTable {

    public static int writeRecord(ByteBlock builder, int field0, int field1) {
        // Two slots, ids 0 and 1, matching the two add calls below.
        builder.startTable(2);
        addIntField1(builder, field1);
        addIntField0(builder, field0);
        return endTable(builder);
    }

    public static int createIntVector(ByteBlock builder, int[] data) {
        // Elements are 4 bytes each, so three ints take 12 bytes. An empty array gives an empty
        // vector, and a null array throws at data.length.
        builder.startVector(4, data.length, 4);
        // the buffer grows downwards, so elements are written last to first
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putRawInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addIntField0(ByteBlock builder, int field0) { builder.putIntAt(0, field0, 0); }
    public static void addIntField1(ByteBlock builder, int field1) { builder.putIntAt(1, field1, 0); }

    public static int endTable(ByteBlock builder) { return builder.endTable(); }
}
