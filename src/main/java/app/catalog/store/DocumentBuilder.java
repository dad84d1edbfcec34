/*
 * Writes a 30-field FlatBuffers table into a FlatBufferBuilder. Each add helper stores one field
 * by its id, the create*Vector helpers serialize an int array and return its offset, and
 * createDocument starts the table, adds all thirty fields and ends it. Vectors whose offsets go
 * into fields 7, 13, 14 or 22 must be built before the table is started, because the builder does
 * not allow nesting.
 */
package app.catalog.store;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

/**
 * Static helpers for building a table with 30 fields.
 */
public final class DocumentBuilder extends Table {

    public static void addInt28(FlatBufferBuilder builder, int slot28) {
        // addInt writes the field only when the value differs from the default 0, unless the
        // builder forces defaults, so a zero leaves the field out and readers get the default.
        builder.addInt(28, slot28, 0);
    }

    public static void addInt4(FlatBufferBuilder builder, int slot4) {
        builder.addInt(4, slot4, 0);
    }

    public static void addInt29(FlatBufferBuilder builder, int slot29) {
        builder.addInt(29, slot29, 0);
    }

    public static void addInt1(FlatBufferBuilder builder, int slot1) {
        builder.addInt(1, slot1, 0);
    }

    public static int createIntVectorCopy(FlatBufferBuilder builder, int[] data) {
        // The arguments are element size 4, element count and alignment 4, so an empty array
        // yields a zero-length vector.
        builder.startVector(4, data.length, 4);
        // The builder fills its buffer from the back, so elements go in last-first to read back in
        // array order: for {1,2,3} it writes 3, then 2, then 1.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addInt20(FlatBufferBuilder builder, int slot20) {
        builder.addInt(20, slot20, 0);
    }

    public static int createIntVectorAlt(FlatBufferBuilder builder, int[] data) {
        // Same layout as createIntVectorCopy, with 4-byte elements written in reverse.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    /**
     * This stores an offset rather than a plain int, and the builder turns it into a distance
     * relative to where the field is written, so the value must come from an object already built
     * in this builder.
     */
    public static void addInt13(FlatBufferBuilder builder, int slot13) {
        builder.addOffset(13, slot13, 0);
    }

    public static void addInt14(FlatBufferBuilder builder, int slot14) {
        builder.addOffset(14, slot14, 0);
    }

    public static void addInt6(FlatBufferBuilder builder, int slot6) {
        builder.addInt(6, slot6, 0);
    }

    public static void addInt22(FlatBufferBuilder builder, int slot22) {
        builder.addOffset(22, slot22, 0);
    }

    public static void addLong10(FlatBufferBuilder builder, long slot10) {
        // The long fields 2, 9, 10, 18 and 19 are 8 bytes each and are aligned to 8 in the buffer.
        builder.addLong(10, slot10, 0L);
    }

    public static void addShort3(FlatBufferBuilder builder, short slot3) {
        builder.addShort(3, slot3, 0);
    }

    public static void addInt11(FlatBufferBuilder builder, int slot11) {
        builder.addInt(11, slot11, 0);
    }

    public static void addInt7(FlatBufferBuilder builder, int slot7) {
        builder.addOffset(7, slot7, 0);
    }

    public static void addInt16(FlatBufferBuilder builder, int slot16) {
        builder.addInt(16, slot16, 0);
    }

    public static void addInt17(FlatBufferBuilder builder, int slot17) {
        builder.addInt(17, slot17, 0);
    }

    public static void addLong19(FlatBufferBuilder builder, long slot19) {
        builder.addLong(19, slot19, 0L);
    }

    public static void addByte15(FlatBufferBuilder builder, byte slot15) {
        builder.addByte(15, slot15, 0);
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        // endVector returns the vector's offset, which is the kind of value the addOffset-based
        // helpers take.
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addLong18(FlatBufferBuilder builder, long slot18) {
        builder.addLong(18, slot18, 0L);
    }

    public static void addInt12(FlatBufferBuilder builder, int slot12) {
        builder.addInt(12, slot12, 0);
    }

    public static void addInt25(FlatBufferBuilder builder, int slot25) {
        builder.addInt(25, slot25, 0);
    }

    public static void addLong9(FlatBufferBuilder builder, long slot9) {
        builder.addLong(9, slot9, 0L);
    }

    public static void addInt23(FlatBufferBuilder builder, int slot23) {
        builder.addInt(23, slot23, 0);
    }

    public static void addInt0(FlatBufferBuilder builder, int slot0) {
        builder.addInt(0, slot0, 0);
    }

    public static void addInt5(FlatBufferBuilder builder, int slot5) {
        builder.addInt(5, slot5, 0);
    }

    public static int end(FlatBufferBuilder builder) {
        // Closes the table opened by startTable, writes or reuses its vtable and returns the
        // table's offset.
        return builder.endTable();
    }

    public static void addInt26(FlatBufferBuilder builder, int slot26) {
        builder.addInt(26, slot26, 0);
    }

    public static void addInt27(FlatBufferBuilder builder, int slot27) {
        builder.addInt(27, slot27, 0);
    }

    public static void addInt24(FlatBufferBuilder builder, int slot24) {
        builder.addInt(24, slot24, 0);
    }

    public static void addInt8(FlatBufferBuilder builder, int slot8) {
        builder.addInt(8, slot8, 0);
    }

    public static void addInt21(FlatBufferBuilder builder, int slot21) {
        builder.addInt(21, slot21, 0);
    }

    public static void addLong2(FlatBufferBuilder builder, long slot2) {
        builder.addLong(2, slot2, 0L);
    }

    // Fields are added largest-first (longs, then ints, short, byte) to keep alignment padding small.
    public static int createDocument(FlatBufferBuilder builder, int slot0, int slot1, long slot2, short slot3, int slot4,
            int slot5, int slot6, int slot7, int slot8, long slot9, long slot10, int slot11, int slot12, int slot13,
            int slot14, byte slot15, int slot16, int slot17, long slot18, long slot19, int slot20, int slot21,
            int slot22, int slot23, int slot24, int slot25, int slot26, int slot27, int slot28, int slot29) {
        // startTable(30) reserves vtable slots for ids 0 to 29.
        builder.startTable(30);
        addLong19(builder, slot19);
        addLong18(builder, slot18);
        addLong10(builder, slot10);
        addLong9(builder, slot9);
        addLong2(builder, slot2);
        // Fields 22, 14, 13 and 7 are added as offsets even though their helpers are named Int;
        // offsets are also 4 bytes wide, so they sit in this group.
        addInt29(builder, slot29);
        addInt28(builder, slot28);
        addInt27(builder, slot27);
        addInt26(builder, slot26);
        addInt25(builder, slot25);
        addInt24(builder, slot24);
        addInt23(builder, slot23);
        addInt22(builder, slot22);
        addInt21(builder, slot21);
        addInt20(builder, slot20);
        addInt17(builder, slot17);
        addInt16(builder, slot16);
        addInt14(builder, slot14);
        addInt13(builder, slot13);
        addInt12(builder, slot12);
        addInt11(builder, slot11);
        addInt8(builder, slot8);
        addInt7(builder, slot7);
        addInt6(builder, slot6);
        addInt5(builder, slot5);
        addInt4(builder, slot4);
        addInt1(builder, slot1);
        addInt0(builder, slot0);
        addShort3(builder, slot3);
        addByte15(builder, slot15);
        // This offset marks the finished table, and a caller passes it to builder.finish or stores
        // it in a parent table.
        int offset = end(builder);
        return offset;
    }
}
