/*
 * Writes one 47-field record through a FlatBufferBuilder supplied by the caller. Each single-value
 * emitter forwards its argument to a typed writer along with a fixed slot number from 0 to 46.
 * emitRecord opens the record with writeHeader(47) and then calls every single-value emitter
 * exactly once. The three int-array helpers and the short-array helper each write a header, then
 * the elements in reverse order, then return whatever finishArray returns. No fields are declared,
 * so all output lands in the builder argument. The int that emitRecord returns is the builder
 * position after its last write.
 */
package app.cache.store.model2;

import com.google.flatbuffers.Table;
import app.cache5.FlatBufferBuilder; // the builder under the member names called here

/**
 * Static helpers that write the 47 numbered slots of one record into a FlatBufferBuilder; they keep no
 * state of their own, so all output goes to the block passed in.
 */
public final class Call extends Table {

    public static void emitShort20(FlatBufferBuilder block, short value) {
        // Slot 20 is one of four short slots (3, 20, 41 and 44); every numeric single-slot writer
        // here passes 0 as its third argument.
        block.writeOpShort(20, value, 0);
    }

    public static void emitInt42(FlatBufferBuilder block, int value) {
        block.writeOpInt(42, value, 0);
    }

    public static void emitLong37(FlatBufferBuilder block, long value) {
        // Slot 37 is one of six long slots (2, 9, 10, 18, 37 and 38), each written through
        // writeOpLong.
        block.writeOpLong(37, value, 0);
    }

    /**
     * Elements go in from values[length-1] down to values[0], so {7, 8, 9} reaches the builder as
     * 9, 8, 7 before finishArray. A null array throws NullPointerException at values.length before
     * the header is written. An empty array gives a header with count 0 and no element writes.
     */
    public static int emitIntArray(FlatBufferBuilder block, int[] values) {
        // The first and last arguments are 4, the byte size of a Java int; the short-array helper
        // passes 2 in both places.
        block.writeArrayHeader(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; --i) {
            block.writeInt(values[i]);
        }

        return block.finishArray();
    }

    /**
     * Same body as emitIntArray, so the same input produces the same sequence of builder calls.
     */
    public static int emitIntArray2(FlatBufferBuilder block, int[] values) {
        block.writeArrayHeader(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; --i) {
            block.writeInt(values[i]);
        }

        return block.finishArray();
    }

    public static void emitInt22(FlatBufferBuilder block, int value) {
        block.writeOpInt(22, value, 0);
    }

    public static void emitInt34(FlatBufferBuilder block, int value) {
        block.writeOpInt(34, value, 0);
    }

    public static void emitLong10(FlatBufferBuilder block, long value) {
        block.writeOpLong(10, value, 0);
    }

    /**
     * A third copy of the emitIntArray body, with the same reverse order and the same handling of
     * null and empty arrays.
     */
    public static int emitIntArray3(FlatBufferBuilder block, int[] values) {
        block.writeArrayHeader(4, values.length, 4);

        for (int i = values.length - 1; i >= 0; --i) {
            block.writeInt(values[i]);
        }

        return block.finishArray();
    }

    public static void emitInt17(FlatBufferBuilder block, int value) {
        block.writeOpInt(17, value, 0);
    }

    public static void emitBool46(FlatBufferBuilder block, boolean value) {
        // Boolean slots (24 to 29 and 46) pass false as the third argument where the numeric slots
        // pass 0.
        block.writeOpBool(46, value, false);
    }

    public static void emitInt13(FlatBufferBuilder block, int value) {
        block.writeOpInt(13, value, 0);
    }

    public static void emitInt32(FlatBufferBuilder block, int value) {
        block.writeOpInt(32, value, 0);
    }

    public static void emitLong18(FlatBufferBuilder block, long value) {
        block.writeOpLong(18, value, 0);
    }

    public static void emitBool24(FlatBufferBuilder block, boolean value) {
        block.writeOpBool(24, value, false);
    }

    public static void emitShort44(FlatBufferBuilder block, short value) {
        block.writeOpShort(44, value, 0);
    }

    public static void emitInt15(FlatBufferBuilder block, int value) {
        // Slot 15 goes through writeOpIntSmall instead of writeOpInt, as do slots 7 and 30; the
        // other 27 int slots use writeOpInt.
        block.writeOpIntSmall(15, value, 0);
    }

    public static void emitInt19(FlatBufferBuilder block, int value) {
        block.writeOpInt(19, value, 0);
    }

    public static void emitBool25(FlatBufferBuilder block, boolean value) {
        block.writeOpBool(25, value, false);
    }

    public static void emitInt14(FlatBufferBuilder block, int value) {
        block.writeOpInt(14, value, 0);
    }

    public static void emitInt45(FlatBufferBuilder block, int value) {
        block.writeOpInt(45, value, 0);
    }

    public static void emitInt33(FlatBufferBuilder block, int value) {
        block.writeOpInt(33, value, 0);
    }

    public static void emitInt12(FlatBufferBuilder block, int value) {
        block.writeOpInt(12, value, 0);
    }

    public static int emitShortArray(FlatBufferBuilder block, short[] values) {
        // Mirrors the int-array helpers with 2 in place of 4 in the header call and writeShort per
        // element, still last element first.
        block.writeArrayHeader(2, values.length, 2);

        for (int i = values.length - 1; i >= 0; --i) {
            block.writeShort(values[i]);
        }

        return block.finishArray();
    }

    public static void emitLong9(FlatBufferBuilder block, long value) {
        block.writeOpLong(9, value, 0);
    }

    public static void emitInt11(FlatBufferBuilder block, int value) {
        block.writeOpInt(11, value, 0);
    }

    public static void emitShort41(FlatBufferBuilder block, short value) {
        block.writeOpShort(41, value, 0);
    }

    public static void emitInt30(FlatBufferBuilder block, int value) {
        block.writeOpIntSmall(30, value, 0);
    }

    public static void emitLong38(FlatBufferBuilder block, long value) {
        block.writeOpLong(38, value, 0);
    }

    public static void emitInt36(FlatBufferBuilder block, int value) {
        block.writeOpInt(36, value, 0);
    }

    public static void emitInt0(FlatBufferBuilder block, int value) {
        // Slot 0 is the lowest number; emitRecord writes it as the last of its thirty int slots.
        block.writeOpInt(0, value, 0);
    }

    public static void emitInt21(FlatBufferBuilder block, int value) {
        block.writeOpInt(21, value, 0);
    }

    public static void emitLong2(FlatBufferBuilder block, long value) {
        // The lowest-numbered long, so emitRecord writes it last of the six longs, just before the
        // first int.
        block.writeOpLong(2, value, 0);
    }

    public static void emitBool28(FlatBufferBuilder block, boolean value) {
        block.writeOpBool(28, value, false);
    }

    public static void emitInt23(FlatBufferBuilder block, int value) {
        block.writeOpInt(23, value, 0);
    }

    public static void emitInt39(FlatBufferBuilder block, int value) {
        block.writeOpInt(39, value, 0);
    }

    public static int position(FlatBufferBuilder block) {
        // Plain forward to block.position(). emitRecord returns this value once every slot has
        // been written.
        return block.position();
    }

    public static void emitInt1(FlatBufferBuilder block, int value) {
        block.writeOpInt(1, value, 0);
    }

    public static void emitInt40(FlatBufferBuilder block, int value) {
        block.writeOpInt(40, value, 0);
    }

    public static void emitInt43(FlatBufferBuilder block, int value) {
        block.writeOpInt(43, value, 0);
    }

    public static void emitBool29(FlatBufferBuilder block, boolean value) {
        block.writeOpBool(29, value, false);
    }

    public static void emitInt8(FlatBufferBuilder block, int value) {
        block.writeOpInt(8, value, 0);
    }

    public static void emitBool27(FlatBufferBuilder block, boolean value) {
        block.writeOpBool(27, value, false);
    }

    public static void emitInt7(FlatBufferBuilder block, int value) {
        block.writeOpIntSmall(7, value, 0);
    }

    public static void emitShort3(FlatBufferBuilder block, short value) {
        block.writeOpShort(3, value, 0);
    }

    public static void emitInt4(FlatBufferBuilder block, int value) {
        block.writeOpInt(4, value, 0);
    }

    public static void emitBool26(FlatBufferBuilder block, boolean value) {
        block.writeOpBool(26, value, false);
    }

    public static void emitInt5(FlatBufferBuilder block, int value) {
        block.writeOpInt(5, value, 0);
    }

    public static void emitInt16(FlatBufferBuilder block, int value) {
        block.writeOpInt(16, value, 0);
    }

    public static void emitInt31(FlatBufferBuilder block, int value) {
        block.writeOpInt(31, value, 0);
    }

    public static void emitInt35(FlatBufferBuilder block, int value) {
        block.writeOpInt(35, value, 0);
    }

    public static void emitInt6(FlatBufferBuilder block, int value) {
        block.writeOpInt(6, value, 0);
    }

    // Writes all 47 fields, widest types first; each parameter fills the slot named by its suffix.
    public static int emitRecord(
        FlatBufferBuilder block,
        int i0,
        int i1,
        long long2,
        short short3,
        int i4,
        int i5,
        int i6,
        int i7,
        int i8,
        long long9,
        long long10,
        int i11,
        int i12,
        int i13,
        int i14,
        int i15,
        int i16,
        int i17,
        long long18,
        int i19,
        short short20,
        int i21,
        int i22,
        int i23,
        boolean bool24,
        boolean bool25,
        boolean bool26,
        boolean bool27,
        boolean bool28,
        boolean bool29,
        int i30,
        int i31,
        int i32,
        int i33,
        int i34,
        int i35,
        int i36,
        long long37,
        long long38,
        int i39,
        int i40,
        short short41,
        int i42,
        int i43,
        short short44,
        int i45,
        boolean bool46
    ) {
        // writeHeader(47) runs before any slot write. 47 equals the count of emit calls below: 6
        // long, 30 int, 4 short and 7 bool.
        block.writeHeader(47);

        // Within each width group the slots go in descending number, as with the longs here: 38,
        // 37, 18, 10, 9, 2.
        emitLong38(block, long38);
        emitLong37(block, long37);
        emitLong18(block, long18);
        emitLong10(block, long10);
        emitLong9(block, long9);
        emitLong2(block, long2);

        // Thirty int slots from 45 down to 0, skipping numbers held by other widths, for example
        // 37 and 38 (long), 41 and 44 (short), and 24 to 29 (bool).
        emitInt45(block, i45);
        emitInt43(block, i43);
        emitInt42(block, i42);
        emitInt40(block, i40);
        emitInt39(block, i39);
        emitInt36(block, i36);
        emitInt35(block, i35);
        emitInt34(block, i34);
        emitInt33(block, i33);
        emitInt32(block, i32);
        emitInt31(block, i31);
        // Slot 30 keeps its descending place here even though its emitter uses writeOpIntSmall.
        emitInt30(block, i30);
        emitInt23(block, i23);
        emitInt22(block, i22);
        emitInt21(block, i21);
        emitInt19(block, i19);
        emitInt17(block, i17);
        emitInt16(block, i16);
        emitInt15(block, i15);
        emitInt14(block, i14);
        emitInt13(block, i13);
        emitInt12(block, i12);
        emitInt11(block, i11);
        emitInt8(block, i8);
        emitInt7(block, i7);
        emitInt6(block, i6);
        emitInt5(block, i5);
        emitInt4(block, i4);
        emitInt1(block, i1);
        emitInt0(block, i0);

        // Shorts 44, 41, 20 and 3 follow all the ints and precede the booleans.
        emitShort44(block, short44);
        emitShort41(block, short41);
        emitShort20(block, short20);
        emitShort3(block, short3);

        // Booleans come last: slot 46, then 29 down to 24.
        emitBool46(block, bool46);
        emitBool29(block, bool29);
        emitBool28(block, bool28);
        emitBool27(block, bool27);
        emitBool26(block, bool26);
        emitBool25(block, bool25);
        emitBool24(block, bool24);

        // The result is the builder position after the final boolean write, not a value taken from
        // writeHeader or any emit call.
        return position(block);
    }
}
