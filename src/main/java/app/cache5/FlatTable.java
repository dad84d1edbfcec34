package app.cache5;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Each getter reads one slot: 4, 6, 8, 10, 12, 14 or 16. When फइटबबइम(slot) returns 0 the field is
 * absent, and the getter returns 0 or null instead of reading the buffer.
 */
public final class FlatTable extends Table {
    public final short getValue() {
        // The short at slot 6 is read from the result plus ब़ज़.
        final ByteBuffer byteBuffer = this.bb;
        final int auxValue = this.__offset(6);
        short value = 0;
        if (auxValue != 0) {
            value = byteBuffer.getShort(auxValue + this.bb_pos);
        }
        return value;
    }

    public final int getValue2() {
        final ByteBuffer byteBuffer = this.bb;
        final int auxValue = this.__offset(14);
        boolean b = false;
        if (auxValue != 0) {
            b = true;
        }
        int int1;
        if (b) {
            int1 = byteBuffer.getInt(auxValue + this.bb_pos);
        }
        else {
            int1 = 0;
        }
        return int1;
    }

    public final long getValue3() {
        final ByteBuffer byteBuffer = this.bb;
        final int auxValue = this.__offset(16);
        boolean b = false;
        if (auxValue != 0) {
            b = true;
        }
        long long1;
        if (b) {
            long1 = byteBuffer.getLong(auxValue + this.bb_pos);
        }
        else {
            long1 = 0L;
        }
        return long1;
    }

    public final int getValue4() {
        final int auxValue = this.__offset(10);
        int int1 = 0;
        if (auxValue != 0) {
            // Slot 10 is also read by getManifest, so this value bounds its index.
            int1 = this.__vector_len(auxValue);
        }
        return int1;
    }

    public final int getValue5() {
        final int auxValue = this.__offset(12);
        int int1 = 0;
        if (auxValue != 0) {
            // Slot 12 is also read by getRecord, so this value bounds its index.
            int1 = this.__vector_len(auxValue);
        }
        return int1;
    }

    public final String getValue6() {
        final int auxValue = this.__offset(4);
        String value = null;
        if (auxValue != 0) {
            value = this.__string(auxValue + this.bb_pos);
        }
        return value;
    }

    public final short getShort2() {
        final ByteBuffer byteBuffer = this.bb;
        final int auxValue = this.__offset(8);
        short value = 0;
        if (auxValue != 0) {
            value = byteBuffer.getShort(auxValue + this.bb_pos);
        }
        return value;
    }

    public final ManifestTable getManifest(final int n) {
        final ManifestTable manifestTable = new ManifestTable();
        final int auxValue = this.__offset(10);
        if (auxValue != 0) {
            // Elements are 4 bytes apart, so n=3 reads 12 bytes past the start. n is not checked
            // here, so callers keep it below getValue4(). Returns null when the vector is absent.
            manifestTable.init(this.__indirect(this.__vector(auxValue) + n * 4), this.bb);
            return manifestTable;
        }
        return null;
    }

    public final CacheRecord2 getRecord(final int n) {
        final CacheRecord2 cacheRecord2 = new CacheRecord2();
        final int auxValue = this.__offset(12);
        if (auxValue != 0) {
            // Same 4-byte stride. Callers keep n below getValue5().
            cacheRecord2.init(this.__indirect(this.__vector(auxValue) + n * 4), this.bb);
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
        flatTable.bb_pos = n + byteBuffer.getInt(n);
        flatTable.bb = byteBuffer;
        flatTable.__reset(flatTable.bb_pos, byteBuffer); // the vtable this flatbuffers version reads fields through
        return flatTable;
    }
}
