package app.binary.table;

import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e;
import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c;

/**
 * Each put method writes one fixed field index from 0 to 4. Renumbering a field means changing its
 * put method and slotCount in encode.
 */
public final class HeaderCodec extends u92bu907u91fu92cu92cu907u92e {

    public static void putChecksum(u92cu93cu91cu93c buffer, short value) {
        buffer.मब(2, value, 0);
    }

    /**
     * Parameters follow field order, but the int fields are written from the highest index down,
     * and the short checksum is written last.
     */
    public static int encode(u92cu93cu91cu93c buffer, int version, int format, short checksum, int sequence, int length) {
        int slotCount = 5;
        buffer.रबजजरू(slotCount);

        //   1. int length — field 4
        putLength(buffer, length);

        //   2. int sequence — field 3
        putSequence(buffer, sequence);

        //   3. int format — field 1
        putFormat(buffer, format);

        //   4. int version — field 0
        putVersion(buffer, version);

        //   5. short checksum — field 2
        putChecksum(buffer, checksum);

        return build(buffer);
    }

    public static void putLength(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(4, value, 0);
    }

    public static void putFormat(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(1, value, 0);
    }

    public static int build(u92cu93cu91cu93c buffer) {
        int start = buffer.मोूूरइ();
        return start;
    }

    public static void putVersion(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(0, value, 0);
    }

    public static void putSequence(u92cu93cu91cu93c buffer, int value) {
        buffer.बजज(3, value, 0);
    }

    /**
     * A null array throws at values.length. An empty array skips the loop, but both calls around
     * it still run.
     */
    public static int putValues(u92cu93cu91cu93c buffer, int[] values) {
        buffer.रबजूूट(4, values.length, 4);
        // Values are added back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            buffer.इाइमलल़ब(values[i]);
        }
        return buffer.बमूफ();
    }

}
