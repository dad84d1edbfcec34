/*
 * Writes 32-bit int vectors and a 28-slot table into a FlatBuffers builder, each call returning
 * the builder's offset for what it wrote. Three of the vector methods have the same body, and one
 * writes only the first element. FlatBuffers fills its buffer back to front, so each loop adds the
 * last value first. For example, [7,8,9] is added as 9,8,7 and read back as 7,8,9.
 */
package app.cache5;

import com.google.flatbuffers.Table;
// FlatBufferBuilder: this package's builder, under the member names called here

public final class IntArrayEncoder extends Table {
    public static int createIntVector(FlatBufferBuilder builder, int[] values) {
        // Arguments are element size 4, element count and alignment 4, matching one int per
        // element.
        builder.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            builder.addInt(values[i]);
        }
        return builder.endVector();
    }

    // Writes a one-element vector holding only values[0]
    public static int createSingleIntVector(FlatBufferBuilder builder, int[] values) {
        builder.startVector(4, 1, 4);
        // The loop body runs once, so values must have at least one element or values[0] throws.
        for (int i = 0; i >= 0; i--) {
            builder.addInt(values[0]);
        }
        return builder.endVector();
    }

    public static int createIntVector1(FlatBufferBuilder builder, int[] values) {
        builder.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            builder.addInt(values[i]);
        }
        return builder.endVector();
    }

    /**
     * Builds one table of 28 slots numbered 0 to 27 and returns its offset from endTable. Each
     * parameter goes to the slot of the same number, with 0 as the default.
     */
    public static int createObjectRecord(
        FlatBufferBuilder builder,
        int field0,
        long field2,
        short field3,
        int field4,
        int field5,
        int field6,
        int field7,
        int field8,
        int field9,
        long field10,
        long field11,
        int field12,
        int field13,
        int field14,
        int field15,
        int field16,
        int field17,
        int field18,
        int field19,
        int field20,
        int field21,
        int field22,
        int field23,
        int field24,
        int field25,
        int field26,
        int field27
    ) {
        builder.startTable(28);
        // Eight-byte longs come first, then four-byte ints, then the two-byte short, which keeps
        // alignment padding small.
        builder.addLong(11, field11, 0L);
        builder.addLong(10, field10, 0L);
        builder.addLong(2, field2, 0L);
        builder.addIntSlot(27, field27, 0);
        builder.addIntSlot(26, field26, 0);
        builder.addIntSlot(25, field25, 0);
        builder.addIntSlot(24, field24, 0);
        builder.addIntSlot(23, field23, 0);
        builder.addIntSlot(22, field22, 0);
        builder.addIntSlot(21, field21, 0);
        builder.addIntSlot(20, field20, 0);
        builder.addIntSlot(19, field19, 0);
        builder.addIntSlotDefault(18, field18, 0);
        builder.addIntSlotDefault(17, field17, 0);
        builder.addIntSlot(16, field16, 0);
        builder.addIntSlot(15, field15, 0);
        builder.addIntSlot(14, field14, 0);
        builder.addIntSlot(13, field13, 0);
        builder.addIntSlot(12, field12, 0);
        builder.addIntSlot(9, field9, 0);
        builder.addIntSlotDefault(8, field8, 0);
        builder.addIntSlot(7, field7, 0);
        builder.addIntSlot(6, field6, 0);
        builder.addIntSlot(5, field5, 0);
        builder.addIntSlot(4, field4, 0);
        // There is no field1 parameter, so slot 1 is always given the constant 0.
        builder.addIntSlot(1, 0, 0);
        builder.addIntSlot(0, field0, 0);
        builder.addShort(3, field3, 0);
        return builder.endTable();
    }
    public static int createIntVectorAlt(FlatBufferBuilder builder, int[] values) {
        builder.startVector(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            builder.addInt(values[i]);
        }
        return builder.endVector();
    }
}
