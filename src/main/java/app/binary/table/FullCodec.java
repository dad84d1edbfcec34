/*
 * Serializes one 29-slot FlatBuffers table with 24 int slots and 5 byte slots, and also builds int
 * vectors and offset vectors. encode calls startTable, then one put per field, then build. Each
 * put only records a value in the table that is currently open, so the puts work only between
 * startTable and endTable. The vector helpers have to run before encode or after build, because
 * the builder rejects starting a vector while a table is open. A field whose value equals its
 * default of 0 is left out of the buffer.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class FullCodec extends Table {

    /**
     * Like every scalar put here, a value of 0 matches the default and writes nothing unless the
     * builder forces defaults; a reader of the missing slot then gets 0.
     */
    public static void putCode(FlatBufferBuilder buffer, int value) {
        buffer.addInt(5, value, 0);
    }

    /**
     * Writes a vector of four-byte ints aligned to 4 and returns its offset; an empty array still
     * yields a vector of length 0.
     */
    public static int putValues(FlatBufferBuilder buffer, int[] values) {
        buffer.startVector(4, values.length, 4);
        // Values are added back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            // The builder grows from the end of its buffer toward the start, so for {7, 8, 9} this
            // adds 9, then 8, then 7, and the finished vector reads 7, 8, 9.
            buffer.addInt(values[i]);
        }
        return buffer.endVector();
    }

    public static void putSlot(FlatBufferBuilder buffer, int value) {
        buffer.addInt(26, value, 0);
    }

    public static void putSize(FlatBufferBuilder buffer, int value) {
        buffer.addInt(21, value, 0);
    }

    public static void putCount(FlatBufferBuilder buffer, int value) {
        buffer.addInt(3, value, 0);
    }

    /**
     * Parameters are matched by position, and the flags do not follow slot order: flagA is slot
     * 14, flagD 15, flagE 16, flagB 17 and flagF 23. The body writes all four-byte ints first,
     * from the highest slot down, and the one-byte flags last, so no padding is needed between the
     * ints.
     */
    public static int encode(FlatBufferBuilder buffer, int kind, int level, int span, int count, int total, int code, int mode, int step, int rate, int gain, int bias, int depth, int width, int tag, byte flagA, byte flagD, byte flagE, byte flagB, int unit, int order, int limit, int size, int offset, byte flagF, int range, int adjust, int slot, int anchor, int session) {
        // The vtable gets one entry per slot index 0 through 28; a field placed at slot 29 or
        // higher would need this count raised.
        int slotCount = 29;
        buffer.startTable(slotCount);

        //   1.  int session — field 28
        putSession(buffer, session);

        //   2.  int anchor — field 27
        putAnchor(buffer, anchor);

        //   3.  int slot — field 26
        putSlot(buffer, slot);

        //   4.  int adjust — field 25
        putAdjust(buffer, adjust);

        //   5.  int range — field 24
        putRange(buffer, range);

        //   6.  int offset — field 22
        putOffset(buffer, offset);

        //   7.  int size — field 21
        putSize(buffer, size);

        //   8.  int limit — field 20
        putLimit(buffer, limit);

        //   9.  int order — field 19
        putOrder(buffer, order);

        //   10. int unit — field 18
        putUnit(buffer, unit);

        //   11. int tag — field 13
        putTag(buffer, tag);

        //   12. int width — field 12
        putWidth(buffer, width);

        //   13. int depth — field 11
        putDepth(buffer, depth);

        //   14. int bias — field 10
        putBias(buffer, bias);

        //   15. int gain — field 9
        putGain(buffer, gain);

        //   16. int rate — field 8
        putRate(buffer, rate);

        //   17. int step — field 7
        putStep(buffer, step);

        //   18. int mode — field 6
        putMode(buffer, mode);

        //   19. int code — field 5
        putCode(buffer, code);

        //   20. int total — field 4
        putTotal(buffer, total);

        //   21. int count — field 3
        putCount(buffer, count);

        //   22. int span — field 2
        putSpan(buffer, span);

        //   23. int level — field 1
        putLevel(buffer, level);

        //   24. int kind — field 0
        putKind(buffer, kind);

        //   25. byte flagF — field 23
        putFlagF(buffer, flagF);

        //   26. byte flagB — field 17
        putFlagB(buffer, flagB);

        //   27. byte flagE — field 16
        putFlagE(buffer, flagE);

        //   28. byte flagD — field 15
        putFlagD(buffer, flagD);

        //   29. byte flagA — field 14
        putFlagA(buffer, flagA);

        return build(buffer);
    }

    public static void putGain(FlatBufferBuilder buffer, int value) {
        buffer.addInt(9, value, 0);
    }

    public static void putStep(FlatBufferBuilder buffer, int value) {
        buffer.addInt(7, value, 0);
    }

    public static void putSession(FlatBufferBuilder buffer, int value) {
        buffer.addInt(28, value, 0);
    }

    public static void putTag(FlatBufferBuilder buffer, int value) {
        buffer.addInt(13, value, 0);
    }

    public static void putUnit(FlatBufferBuilder buffer, int value) {
        buffer.addInt(18, value, 0);
    }

    /**
     * Same layout as putValues: four-byte ints added in reverse, with the returned offset left for
     * a table that is started afterwards.
     */
    public static int putList(FlatBufferBuilder buffer, int[] values) {
        buffer.startVector(4, values.length, 4);
        // Values are added back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            buffer.addInt(values[i]);
        }
        return buffer.endVector();
    }

    public static void putMode(FlatBufferBuilder buffer, int value) {
        buffer.addInt(6, value, 0);
    }

    public static void putLevel(FlatBufferBuilder buffer, int value) {
        buffer.addInt(1, value, 0);
    }

    public static void putTotal(FlatBufferBuilder buffer, int value) {
        buffer.addInt(4, value, 0);
    }

    public static void putBias(FlatBufferBuilder buffer, int value) {
        buffer.addInt(10, value, 0);
    }

    public static void putAdjust(FlatBufferBuilder buffer, int value) {
        buffer.addInt(25, value, 0);
    }

    /**
     * Each element is an offset rather than a plain int, so every entry must refer to an object
     * that was already written earlier in this builder.
     */
    public static int putBlock(FlatBufferBuilder buffer, int[] values) {
        buffer.startVector(4, values.length, 4);
        // Values are added back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            // addOffset stores each entry as a distance relative to its own position in the
            // buffer, not as the raw offset that was passed in.
            buffer.addOffset(values[i]);
        }
        return buffer.endVector();
    }

    public static void putFlagE(FlatBufferBuilder buffer, byte value) {
        buffer.addByte(16, value, 0);
    }

    public static void putFlagD(FlatBufferBuilder buffer, byte value) {
        buffer.addByte(15, value, 0);
    }

    public static void putOffset(FlatBufferBuilder buffer, int value) {
        buffer.addInt(22, value, 0);
    }

    public static void putKind(FlatBufferBuilder buffer, int value) {
        buffer.addInt(0, value, 0);
    }

    public static void putFlagF(FlatBufferBuilder buffer, byte value) {
        buffer.addByte(23, value, 0);
    }

    public static void putOrder(FlatBufferBuilder buffer, int value) {
        buffer.addInt(19, value, 0);
    }

    public static void putRange(FlatBufferBuilder buffer, int value) {
        buffer.addInt(24, value, 0);
    }

    public static void putFlagB(FlatBufferBuilder buffer, byte value) {
        buffer.addByte(17, value, 0);
    }

    public static void putSpan(FlatBufferBuilder buffer, int value) {
        buffer.addInt(2, value, 0);
    }

    public static void putAnchor(FlatBufferBuilder buffer, int value) {
        buffer.addInt(27, value, 0);
    }

    public static void putRate(FlatBufferBuilder buffer, int value) {
        buffer.addInt(8, value, 0);
    }

    public static void putDepth(FlatBufferBuilder buffer, int value) {
        buffer.addInt(11, value, 0);
    }

    public static void putFlagA(FlatBufferBuilder buffer, byte value) {
        buffer.addByte(14, value, 0);
    }

    public static void putWidth(FlatBufferBuilder buffer, int value) {
        buffer.addInt(12, value, 0);
    }

    public static void putLimit(FlatBufferBuilder buffer, int value) {
        buffer.addInt(20, value, 0);
    }

    /**
     * endTable writes the vtable, or reuses an identical one already in the buffer, and returns
     * the table's offset, ready to be finished or stored in a parent table.
     */
    public static int build(FlatBufferBuilder buffer) {
        int start = buffer.endTable();
        return start;
    }

}
