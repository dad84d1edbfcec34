package app.proto;

import app2.buffers.table.BaseTable;
import app2.buffers.table.ByteBlock;

public final class ListWriter extends BaseTable {

    public static int writeList(ByteBlock builder, int field0) {
        builder.startTable(1);
        addIntField0(builder, field0);
        return endTable(builder);
    }

    public static int createIntVector(ByteBlock builder, int[] data) {
        // Elements are 4 bytes each. An empty array yields a zero-length vector, and a null array
        // throws.
        builder.startVector(4, data.length, 4);
        // the buffer grows downwards, so elements are written last to first
        for (int i = data.length - 1; i >= 0; i--) {
            builder.putRawInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * A single slot, id 0, written with default 0.
     */
    public static void addIntField0(ByteBlock builder, int field0) { builder.putIntAt(0, field0, 0); }

    public static int endTable(ByteBlock builder) { return builder.endTable(); }
}
