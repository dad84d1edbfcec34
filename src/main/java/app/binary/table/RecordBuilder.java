/*
 * Static helpers write one record as a FlatBuffers table into a FlatBufferBuilder supplied by the
 * caller. createRecord opens a 17-slot table, stores each argument in its slot through the addXxx
 * helpers and closes it with endTable, returning the table's offset inside the builder. Every
 * helper passes 0 as the default, so the builder leaves out a field whose value is 0, and a reader
 * then gets the default back. createIntVector separately builds an int vector whose offset the
 * caller can store elsewhere; like any FlatBuffers vector, it cannot be started while a table is
 * open.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class RecordBuilder extends Table {

    public static void addInt9(final FlatBufferBuilder builder, final int year) {
        builder.addInt(9, year, 0);
    }

    public static int createRecord(final FlatBufferBuilder builder, final int keyInt, final int nameLen, final int weight, final int itag0,
                                   final int itag1, final int itag2, final int itag3, final int itag4, final int itag5,
                                   final int itag6, final int itag7, final long itag8, final long itag9,
                                   final int itag10, final byte gender, final int itag11, final int itag12) {
        // The 17 sizes the vtable, and the adds below fill every slot from 0 to 16 exactly once; a
        // slot index of 17 or more would fall outside it.
        builder.startTable(17);
        // The two 8-byte longs go in first and the single byte goes in last, which keeps alignment
        // padding low because the builder fills its buffer from the end.
        RecordBuilder.addLong12(builder, itag9);
        RecordBuilder.addLong11(builder, itag8);
        RecordBuilder.addInt16(builder, itag12);
        RecordBuilder.addInt15(builder, itag11);
        RecordBuilder.addInt13(builder, itag10);
        RecordBuilder.addInt10(builder, itag7);
        RecordBuilder.addInt9(builder, itag6);
        RecordBuilder.addInt8(builder, itag5);
        RecordBuilder.addInt7(builder, itag4);
        RecordBuilder.addInt6(builder, itag3);
        RecordBuilder.addInt5(builder, itag2);
        RecordBuilder.addInt4(builder, itag1);
        RecordBuilder.addInt3(builder, itag0);
        RecordBuilder.addShort2(builder, weight);
        RecordBuilder.addInt1(builder, nameLen);
        RecordBuilder.addInt0(builder, keyInt);
        RecordBuilder.addByte14(builder, gender);
        // The returned int is an offset within this builder, usable as a root for finish or as a
        // field value in an enclosing table.
        return RecordBuilder.endTable(builder);
    }

    public static void addInt6(final FlatBufferBuilder builder, final int itag3) {
        builder.addInt(6, itag3, 0);
    }

    public static void addInt1(final FlatBufferBuilder builder, final int weight) {
        builder.addInt(1, weight, 0);
    }

    public static void addInt16(final FlatBufferBuilder builder, final int itag12) {
        builder.addInt(16, itag12, 0);
    }

    public static void addInt13(final FlatBufferBuilder builder, final int itag10) {
        builder.addInt(13, itag10, 0);
    }

    public static void addInt5(final FlatBufferBuilder builder, final int itag2) {
        builder.addInt(5, itag2, 0);
    }

    public static void addInt10(final FlatBufferBuilder builder, final int itag7) {
        builder.addInt(10, itag7, 0);
    }

    public static void addByte14(final FlatBufferBuilder builder, final byte gender) {
        builder.addByte(14, gender, 0);
    }

    public static void addLong12(final FlatBufferBuilder builder, final long itag9) {
        builder.addLong(12, itag9, 0);
    }

    public static void addInt8(final FlatBufferBuilder builder, final int itag5) {
        builder.addInt(8, itag5, 0);
    }

    /**
     * The cast keeps only the low 16 bits, so a value outside the short range wraps: 40000 is
     * stored as -25536.
     */
    public static void addShort2(final FlatBufferBuilder builder, final int nameLen) {
        builder.addShort(2, (short) nameLen, 0);
    }

    public static void addInt3(final FlatBufferBuilder builder, final int itag0) {
        builder.addInt(3, itag0, 0);
    }

    public static void addInt0(final FlatBufferBuilder builder, final int keyInt) {
        builder.addInt(0, keyInt, 0);
    }

    public static void addInt7(final FlatBufferBuilder builder, final int itag4) {
        builder.addInt(7, itag4, 0);
    }

    /**
     * This closes the table opened by startTable, writes or reuses its vtable and returns the
     * table's offset; it must follow a matching startTable.
     */
    public static int endTable(final FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static int createIntVector(final FlatBufferBuilder builder, final int[] data) {
        // The arguments give a 4-byte element size, the element count and 4-byte alignment; an
        // empty array produces a vector of length zero.
        builder.startVector(4, data.length, 4);
        // The builder grows backwards, so the elements are added from last to first: for {1, 2, 3}
        // it adds 3, 2, 1, and a reader sees 1, 2, 3.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addInt4(final FlatBufferBuilder builder, final int itag1) {
        builder.addInt(4, itag1, 0);
    }

    public static void addInt15(final FlatBufferBuilder builder, final int itag11) {
        builder.addInt(15, itag11, 0);
    }

    public static void addLong11(final FlatBufferBuilder builder, final long itag8) {
        builder.addLong(11, itag8, 0);
    }
}
