/*
 * Serializes a five-slot FlatBuffers header table with four int fields and one short checksum, and
 * builds int vectors separately. encode opens the table, writes each field, and build closes it
 * and returns its offset. putValues has to run before encode or after build, because the builder
 * rejects a vector while a table is open. Any field equal to 0 is not stored.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class HeaderCodec extends Table {

    public static void putChecksum(FlatBufferBuilder buffer, short value) {
        buffer.addShort(2, value, 0);
    }

    /**
     * The ints go first, from the highest slot down, and the two-byte checksum in slot 2 goes
     * last, so the four-byte values sit together without padding between them.
     */
    public static int encode(FlatBufferBuilder buffer, int version, int format, short checksum, int sequence, int length) {
        int slotCount = 5;
        buffer.startTable(slotCount);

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

    public static void putLength(FlatBufferBuilder buffer, int value) {
        buffer.addInt(4, value, 0);
    }

    public static void putFormat(FlatBufferBuilder buffer, int value) {
        buffer.addInt(1, value, 0);
    }

    public static int build(FlatBufferBuilder buffer) {
        int start = buffer.endTable();
        return start;
    }

    public static void putVersion(FlatBufferBuilder buffer, int value) {
        buffer.addInt(0, value, 0);
    }

    public static void putSequence(FlatBufferBuilder buffer, int value) {
        buffer.addInt(3, value, 0);
    }

    /**
     * Each int is added back to front, so for {1, 2} the vector reads 1, 2; an empty array gives
     * length 0.
     */
    public static int putValues(FlatBufferBuilder buffer, int[] values) {
        buffer.startVector(4, values.length, 4);
        // Values are added back to front.
        for (int i = values.length - 1; i >= 0; i--) {
            buffer.addInt(values[i]);
        }
        return buffer.endVector();
    }

}
