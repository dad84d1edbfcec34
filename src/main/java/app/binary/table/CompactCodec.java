package app.binary.table;

import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e;
import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c;

/**
 * Each put method owns one field index from 0 to 3. A new field needs its own index and a larger
 * slotCount.
 */
public final class CompactCodec extends u92bu907u91fu92cu92cu907u92e {

    public static void putMark(u92cu93cu91cu93c buffer, int value) {
        buffer.फू(2, value, 0);
    }

    public static void putGroup(u92cu93cu91cu93c buffer, int value) {
        buffer.फू(1, value, 0);
    }

    public static void putId(u92cu93cu91cu93c buffer, int value) {
        buffer.फू(0, value, 0);
    }

    /**
     * All four fields are ints, written from field 3 down to 0. slotCount 4 is one more than the
     * highest index.
     */
    public static int encode(u92cu93cu91cu93c buffer, int id, int group, int mark, int serial) {
        int slotCount = 4;
        buffer.रबजजरू(slotCount);

        //   1. int serial — field 3
        putSerial(buffer, serial);

        //   2. int mark — field 2
        putMark(buffer, mark);

        //   3. int group — field 1
        putGroup(buffer, group);

        //   4. int id — field 0
        putId(buffer, id);

        return build(buffer);
    }

    public static void putSerial(u92cu93cu91cu93c buffer, int value) {
        buffer.फू(3, value, 0);
    }

    public static int build(u92cu93cu91cu93c buffer) {
        int start = buffer.मोूूरइ();
        return start;
    }

}
