/*
 * Builds a seventeen-slot FlatBuffers table from one call that takes every field value. It writes
 * the scalars in decreasing size order and then closes the table to return its offset. Each add
 * helper fills one slot and can also be called by hand between startTable(17) and endTable, where
 * the same size order keeps padding low.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ItemWriter extends Table {

    public static int writeItem(FlatBufferBuilder builder, int field0, boolean field1, byte field2, byte field3, int field4, int field5, int field6, long field7, short field8, int field9, int field10, int field11, boolean field12, boolean field13, long field14, long field15, int field16) {
        // 17 is the highest slot index, 16, plus one.
        builder.startTable(17);
        // The eight-byte longs (slots 15, 14 and 7) go in first, then the ints, then the short,
        // and last the one-byte booleans and bytes, so alignment padding stays minimal. The write
        // order does not change which slot a reader finds a value in.
        addLongField15(builder, field15);
        addLongField14(builder, field14);
        addLongField7(builder, field7);
        addIntField16(builder, field16);
        addIntField11(builder, field11);
        addIntField10(builder, field10);
        addIntField9(builder, field9);
        addIntField6(builder, field6);
        addIntField5(builder, field5);
        addIntField4(builder, field4);
        addIntField0(builder, field0);
        addShortField8(builder, field8);
        addBooleanField13(builder, field13);
        addBooleanField12(builder, field12);
        addByteField3(builder, field3);
        addByteField2(builder, field2);
        addBooleanField1(builder, field1);
        return endTable(builder);
    }

    /**
     * Like every helper here, this omits the value when it equals the default (0 or false) unless
     * the builder forces defaults. For example, field0 = 0 takes no buffer space and a reader of
     * slot 0 still gets 0.
     */
    public static void addIntField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }
    public static void addBooleanField1(FlatBufferBuilder builder, boolean field1) { builder.addBoolean(1, field1, false); }
    public static void addByteField2(FlatBufferBuilder builder, byte field2) { builder.addByte(2, field2, 0); }
    public static void addByteField3(FlatBufferBuilder builder, byte field3) { builder.addByte(3, field3, 0); }
    /**
     * Slot 8 is the only two-byte field, so writeItem adds it after the ints and before the
     * one-byte fields.
     */
    public static void addShortField8(FlatBufferBuilder builder, short field8) { builder.addShort(8, field8, 0); }
    public static void addIntField9(FlatBufferBuilder builder, int field9) { builder.addInt(9, field9, 0); }
    public static void addIntField4(FlatBufferBuilder builder, int field4) { builder.addInt(4, field4, 0); }
    public static void addIntField5(FlatBufferBuilder builder, int field5) { builder.addInt(5, field5, 0); }
    public static void addIntField6(FlatBufferBuilder builder, int field6) { builder.addInt(6, field6, 0); }
    public static void addLongField7(FlatBufferBuilder builder, long field7) { builder.addLong(7, field7, 0L); }
    public static void addIntField10(FlatBufferBuilder builder, int field10) { builder.addInt(10, field10, 0); }
    public static void addIntField11(FlatBufferBuilder builder, int field11) { builder.addInt(11, field11, 0); }
    public static void addBooleanField12(FlatBufferBuilder builder, boolean field12) { builder.addBoolean(12, field12, false); }
    public static void addBooleanField13(FlatBufferBuilder builder, boolean field13) { builder.addBoolean(13, field13, false); }
    public static void addLongField14(FlatBufferBuilder builder, long field14) { builder.addLong(14, field14, 0L); }
    public static void addLongField15(FlatBufferBuilder builder, long field15) { builder.addLong(15, field15, 0L); }
    public static void addIntField16(FlatBufferBuilder builder, int field16) { builder.addInt(16, field16, 0); }

    /**
     * Writes the vtable for the slots set since startTable and returns the table's offset; each
     * call must close exactly one startTable.
     */
    public static int endTable(FlatBufferBuilder builder) { return builder.endTable(); }
}
