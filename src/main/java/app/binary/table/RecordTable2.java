/*
 * Writes and reads one record as a FlatBuffers table. createRecord fills a 13-slot table in a
 * caller's FlatBufferBuilder, storing slots 0, 1, 4, 5 and 11 as references and the other slots as
 * scalars. On the read side, getRootAs or initRoot finds the root table in a ByteBuffer, and each
 * getter maps its vtable offset to a slot (offset = 4 + 2 × slot), returning 0 or null when the
 * field is absent. The string getters read exactly the five slots written through addOffset, so
 * the int arguments for those slots must be offsets returned earlier by the same builder, for
 * example from createString.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordTable2 extends Table {

    public static int createRecord(final FlatBufferBuilder builder, final int keyInt, final int nameLen, final int weight,
                                   final byte gender, final int itag0, final int itag1, final int itag2,
                                   final long year, final long month, final long day, final long hour,
                                   final int age, final long minute) {
        // The 13 sizes the vtable, and slots 0 through 12 are each filled once below.
        builder.startTable(13);
        // Values are added widest first: 8-byte longs (with the offset for slot 11 after them), then
        // ints and offsets, shorts, and the single byte last. Each add passes 0 as its default.
        RecordTable2.addLong12(builder, minute);
        RecordTable2.addLong10(builder, hour);
        RecordTable2.addLong9(builder, day);
        RecordTable2.addLong8(builder, month);
        RecordTable2.addLong7(builder, year);
        RecordTable2.addInt11(builder, age);
        RecordTable2.addShort6(builder, itag2);
        RecordTable2.addInt5(builder, itag1);
        RecordTable2.addInt4(builder, itag0);
        RecordTable2.addShort2(builder, weight);
        RecordTable2.addInt1(builder, nameLen);
        RecordTable2.addInt0(builder, keyInt);
        RecordTable2.addByte3(builder, gender);
        return RecordTable2.endTable(builder);
    }

    public static void addByte3(final FlatBufferBuilder builder, final byte gender) {
        builder.addByte(3, gender, 0);
    }

    public static void addInt5(final FlatBufferBuilder builder, final int itag1) {
        // addOffset turns the absolute builder offset into a distance from the field, so the
        // referenced object must already be written to this builder; passing 0 leaves the field
        // out, and the reader then returns null.
        builder.addOffset(5, itag1, 0);
    }

    public static void addLong10(final FlatBufferBuilder builder, final long hour) {
        builder.addLong(10, hour, 0);
    }

    public static void addLong8(final FlatBufferBuilder builder, final long month) {
        builder.addLong(8, month, 0);
    }

    public static void addInt11(final FlatBufferBuilder builder, final int age) {
        builder.addOffset(11, age, 0);
    }

    public static void addInt4(final FlatBufferBuilder builder, final int itag0) {
        builder.addOffset(4, itag0, 0);
    }

    /**
     * A new object is allocated on each call; use initRoot to reuse one.
     */
    public static RecordTable2 getRootAs(final ByteBuffer _bb) {
        return initRoot(_bb, new RecordTable2());
    }

    public static void addInt0(final FlatBufferBuilder builder, final int keyInt) {
        builder.addOffset(0, keyInt, 0);
    }

    public static void addLong9(final FlatBufferBuilder builder, final long day) {
        builder.addLong(9, day, 0);
    }

    public static void addLong12(final FlatBufferBuilder builder, final long minute) {
        builder.addLong(12, minute, 0);
    }

    public static void addLong7(final FlatBufferBuilder builder, final long year) {
        builder.addLong(7, year, 0);
    }

    public static RecordTable2 initRoot(final ByteBuffer _bb, final RecordTable2 obj) {
        // This switches the caller's buffer to little-endian permanently, the byte order
        // FlatBuffers data uses.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is relative to where it is stored: at position 0, a stored 12 puts the
        // table at byte 12.
        return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public static void addShort6(final FlatBufferBuilder builder, final int itag2) {
        builder.addShort(6, (short) itag2, 0);
    }

    public static void addShort2(final FlatBufferBuilder builder, final int nameLen) {
        builder.addShort(2, (short) nameLen, 0);
    }

    public static int endTable(final FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addInt1(final FlatBufferBuilder builder, final int weight) {
        builder.addOffset(1, weight, 0);
    }

    public byte getByte10() {
        // Vtable offset 10 is slot 3, the gender byte written by addByte3.
        final int o = __offset(10);
        return o != 0 ? bb.get(o + bb_pos) : 0;
    }

    public String getString26() {
        final int o = __offset(26);
        // Offset 26 is slot 11, written from age; the result is null when that slot was omitted.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public int getInt8() {
        final int o = __offset(8);
        // Offset 8 is slot 2, written by addShort2. The short is sign-extended, so a written 40000
        // comes back as -25536.
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public int getInt16() {
        final int o = __offset(16);
        // Offset 16 is slot 6, the itag2 short.
        return o != 0 ? bb.getShort(o + bb_pos) : 0;
    }

    public String getString6() {
        final int o = __offset(6);
        // Offset 6 is slot 1, which createRecord fills from nameLen.
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public long getLong28() {
        // Offset 28 is slot 12, filled from minute.
        final int o = __offset(28);
        return o != 0 ? bb.getLong(o + bb_pos) : 0L;
    }

    public RecordTable2 init(final int _i, final ByteBuffer _bb) {
        // __reset records the table position and buffer that every getter reads relative to, so
        // one object can be pointed at another table by calling init again.
        __reset(_i, _bb);
        return this;
    }

    public long getLong22() {
        final int o = __offset(22);
        // Offset 22 is slot 9, which holds day.
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public String getString12() {
        // Offsets 12 and 14 (this getter and the next one) are slots 4 and 5, filled from itag0
        // and itag1.
        final int o = __offset(12);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public String getString14() {
        final int o = __offset(14);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public long getLong24() {
        final int o = __offset(24);
        // Offset 24 is slot 10, which holds hour.
        return o != 0 ? bb.getLong(o + bb_pos) : 0;
    }

    public String getString4() {
        // Offset 4 is slot 0, the reference passed as keyInt.
        final int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }
}
