/*
 * Writes records for a flat binary table format through the package's FlatBufferBuilder.
 * encodeRecord fills a 29-slot table, and the three array methods write int vectors. Each method
 * returns the int given back by its final builder call.
 */
package app.cache5;

import com.google.flatbuffers.Table;
// FlatBufferBuilder: this package's builder, under the member names called here

public final class ProtocolEncoder extends Table {
    public static int encodeRecord(FlatBufferBuilder bb, int key, long updateTime, short errorCode, int yes, int factor, int flag, int fsit, int ntu, int apst, long fst, long tid, int be, int kern, int nts, int mnts, int mnas, int mnat, int mnt, int ant, int bf, int btid, int bvn, int bi, int mnfs, int mnftid, int mnfvn, int dc, int idcc) {
        // Slots 0 to 28 match the header count of 29. The 64-bit fields are written first, and
        // each put passes a default of zero. Slot 1 always receives the constant 0 rather than a
        // parameter.
        bb.writeHeader(29);
        bb.putLong(11, tid, 0L);
        bb.putLong(10, fst, 0L);
        bb.putLong(2, updateTime, 0L);
        bb.putInt(28, idcc, 0);
        bb.putInt(27, dc, 0);
        bb.putInt(26, mnfvn, 0);
        bb.putInt(25, mnftid, 0);
        bb.putInt(24, mnfs, 0);
        bb.putInt(23, bi, 0);
        bb.putInt(22, bvn, 0);
        bb.putInt(21, btid, 0);
        bb.putInt(20, bf, 0);
        bb.putInt(19, ant, 0);
        bb.putInt(18, mnt, 0);
        bb.putByte(17, mnat, 0);
        bb.putByte(16, mnas, 0);
        bb.putInt(15, mnts, 0);
        bb.putInt(14, nts, 0);
        bb.putInt(13, kern, 0);
        bb.putInt(12, be, 0);
        bb.putInt(9, apst, 0);
        bb.putByte(8, ntu, 0);
        bb.putInt(7, fsit, 0);
        bb.putInt(6, flag, 0);
        bb.putInt(5, factor, 0);
        bb.putInt(4, yes, 0);
        bb.putInt(1, 0, 0);
        bb.putInt(0, key, 0);
        bb.putShort(3, errorCode, 0);
        return bb.finish();
    }

    public static int encodeIntArray(FlatBufferBuilder bb, int[] values) {
        bb.writeArrayHeader(4, values.length, 4);
        // Values go in from the last index down to the first, and all three array methods share
        // this body and these header arguments.
        for (int i = values.length - 1; i >= 0; i--) {
            bb.putIntLe(values[i]);
        }
        return bb.toBytes();
    }

    public static int encodeIntArrayHead(FlatBufferBuilder bb, int[] values) {
        bb.writeArrayHeader(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            bb.putIntLe(values[i]);
        }
        return bb.toBytes();
    }

    public static int encodeIntArrayTail(FlatBufferBuilder bb, int[] values) {
        bb.writeArrayHeader(4, values.length, 4);
        for (int i = values.length - 1; i >= 0; i--) {
            bb.putIntLe(values[i]);
        }
        return bb.toBytes();
    }
}
