package app.cache5;

import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Each getter reads one slot: 4, 6, 8, 10, 12, 14 or 16. When फइटबबइम(slot) returns 0 the field is
 * absent, and the getter returns 0 or null instead of reading the buffer.
 */
public final class FlatTable extends u92bu907u91fu92cu92cu907u92e {
    public final short getValue() {
        // The short at slot 6 is read from the result plus ब़ज़.
        final ByteBuffer byteBuffer = this.फइटबबइम;
        final int auxValue = this.फइटबबइम(6);
        short value = 0;
        if (auxValue != 0) {
            value = byteBuffer.getShort(auxValue + this.ब़ज़);
        }
        return value;
    }

    public final int getValue2() {
        final ByteBuffer byteBuffer = this.फइटबबइम;
        final int auxValue = this.फइटबबइम(14);
        boolean b = false;
        if (auxValue != 0) {
            b = true;
        }
        int int1;
        if (b) {
            int1 = byteBuffer.getInt(auxValue + this.ब़ज़);
        }
        else {
            int1 = 0;
        }
        return int1;
    }

    public final long getValue3() {
        final ByteBuffer byteBuffer = this.फइटबबइम;
        final int auxValue = this.फइटबबइम(16);
        boolean b = false;
        if (auxValue != 0) {
            b = true;
        }
        long long1;
        if (b) {
            long1 = byteBuffer.getLong(auxValue + this.ब़ज़);
        }
        else {
            long1 = 0L;
        }
        return long1;
    }

    public final int getValue4() {
        final int auxValue = this.फइटबबइम(10);
        int int1 = 0;
        if (auxValue != 0) {
            // Slot 10 is also read by getManifest, so this value bounds its index.
            int1 = this.मा(auxValue);
        }
        return int1;
    }

    public final int getValue5() {
        final int auxValue = this.फइटबबइम(12);
        int int1 = 0;
        if (auxValue != 0) {
            // Slot 12 is also read by getRecord, so this value bounds its index.
            int1 = this.मा(auxValue);
        }
        return int1;
    }

    public final String getValue6() {
        final int auxValue = this.फइटबबइम(4);
        String value = null;
        if (auxValue != 0) {
            value = this.रब़ाोम(auxValue + this.ब़ज़);
        }
        return value;
    }

    public final short getShort2() {
        final ByteBuffer byteBuffer = this.फइटबबइम;
        final int auxValue = this.फइटबबइम(8);
        short value = 0;
        if (auxValue != 0) {
            value = byteBuffer.getShort(auxValue + this.ब़ज़);
        }
        return value;
    }

    public final ManifestTable getManifest(final int n) {
        final ManifestTable manifestTable = new ManifestTable();
        final int auxValue = this.फइटबबइम(10);
        if (auxValue != 0) {
            // Elements are 4 bytes apart, so n=3 reads 12 bytes past the start. n is not checked
            // here, so callers keep it below getValue4(). Returns null when the vector is absent.
            manifestTable.init(this.ब़ज़(this.ललजाटऱज(auxValue) + n * 4), this.फइटबबइम);
            return manifestTable;
        }
        return null;
    }

    public final CacheRecord2 getRecord(final int n) {
        final CacheRecord2 cacheRecord2 = new CacheRecord2();
        final int auxValue = this.फइटबबइम(12);
        if (auxValue != 0) {
            // Same 4-byte stride. Callers keep n below getValue5().
            cacheRecord2.init(this.ब़ज़(this.ललजाटऱज(auxValue) + n * 4), this.फइटबबइम);
            return cacheRecord2;
        }
        return null;
    }

    public FlatTable() {
    }

    public static FlatTable parse(final ByteBuffer byteBuffer) {
        final FlatTable flatTable = new FlatTable();
        // This sets the caller's buffer to little-endian as a side effect.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        final int n = byteBuffer.position();
        // The int at the current position is an offset from that position; position 0 holding 12
        // places the table at 12.
        flatTable.ब़ज़ = n + byteBuffer.getInt(n);
        flatTable.फइटबबइम = byteBuffer;
        return flatTable;
    }
}
