package app.binary.table;

import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e;
import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c;

/**
 * Field indices run from 0 to 28, and each put method owns one. slotCount 29 in encode is the
 * highest index plus one, so adding field 29 means raising it to 30.
 */
public final class FullCodec extends u92bu907u91fu92cu92cu907u92e {

    public static void putCode(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(5, value, 0);
    }

    /**
     * A null array throws at values.length. An empty array skips the loop, leaving only the two
     * calls around it.
     */
    public static int putValues(u92cu93cu91cu93c buffer, int[] values) {
        buffer.रबजूूट(4, values.length, 4);
        // Values are added back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            buffer.इाइमलल़ब(values[i]);
        }
        return buffer.बमूफ();
    }

    public static void putSlot(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(26, value, 0);
    }

    public static void putSize(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(21, value, 0);
    }

    public static void putCount(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(3, value, 0);
    }

    /**
     * Parameters follow field order 0 to 28, with flagA, flagD, flagE and flagB as fields 14 to
     * 17. Swapping two arguments of the same type at a call site still compiles but stores the
     * values in the wrong fields.
     */
    public static int encode(u92cu93cu91cu93c buffer, int kind, int level, int span, int count, int total, int code, int mode, int step, int rate, int gain, int bias, int depth, int width, int tag, byte flagA, byte flagD, byte flagE, byte flagB, int unit, int order, int limit, int size, int offset, byte flagF, int range, int adjust, int slot, int anchor, int session) {
        int slotCount = 29;
        // The 24 int fields are written first, from field 28 down to 0, skipping the byte fields
        // 14 to 17 and 23. The five byte fields follow, also highest index first. A new field
        // belongs in the group for its width.
        buffer.रबजजरू(slotCount);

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

        // build returns the result of मोूूरइ unchanged, and encode passes that value on to its
        // caller.
        return build(buffer);
    }

    public static void putGain(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(9, value, 0);
    }

    public static void putStep(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(7, value, 0);
    }

    public static void putSession(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(28, value, 0);
    }

    public static void putTag(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(13, value, 0);
    }

    public static void putUnit(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(18, value, 0);
    }

    /**
     * Step for step this matches putValues, and both pass 4 as the first and third arguments.
     */
    public static int putList(u92cu93cu91cu93c buffer, int[] values) {
        buffer.रबजूूट(4, values.length, 4);
        // Values are added back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            buffer.इाइमलल़ब(values[i]);
        }
        return buffer.बमूफ();
    }

    public static void putMode(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(6, value, 0);
    }

    public static void putLevel(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(1, value, 0);
    }

    public static void putTotal(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(4, value, 0);
    }

    public static void putBias(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(10, value, 0);
    }

    public static void putAdjust(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(25, value, 0);
    }

    /**
     * Unlike putValues and putList, this calls रटबबब for each element instead of इाइमलल़ब.
     */
    public static int putBlock(u92cu93cu91cu93c buffer, int[] values) {
        buffer.रबजूूट(4, values.length, 4);
        // Values are added back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            buffer.रटबबब(values[i]);
        }
        return buffer.बमूफ();
    }

    public static void putFlagE(u92cu93cu91cu93c buffer, byte value) {
        buffer.ल़बट(16, value, 0);
    }

    public static void putFlagD(u92cu93cu91cu93c buffer, byte value) {
        buffer.ल़बट(15, value, 0);
    }

    public static void putOffset(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(22, value, 0);
    }

    public static void putKind(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(0, value, 0);
    }

    public static void putFlagF(u92cu93cu91cu93c buffer, byte value) {
        buffer.ल़बट(23, value, 0);
    }

    public static void putOrder(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(19, value, 0);
    }

    public static void putRange(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(24, value, 0);
    }

    public static void putFlagB(u92cu93cu91cu93c buffer, byte value) {
        buffer.ल़बट(17, value, 0);
    }

    public static void putSpan(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(2, value, 0);
    }

    public static void putAnchor(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(27, value, 0);
    }

    public static void putRate(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(8, value, 0);
    }

    public static void putDepth(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(11, value, 0);
    }

    public static void putFlagA(u92cu93cu91cu93c buffer, byte value) {
        buffer.ल़बट(14, value, 0);
    }

    public static void putWidth(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(12, value, 0);
    }

    public static void putLimit(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(20, value, 0);
    }

    public static int build(u92cu93cu91cu93c buffer) {
        int start = buffer.मोूूरइ();
        return start;
    }

}
