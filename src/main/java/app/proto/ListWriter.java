/*
 * Writes a one-int FlatBuffers table and, separately, builds int vectors; each method returns the
 * builder offset of what it finished.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ListWriter extends Table {

    public static int writeList(FlatBufferBuilder builder, int field0) {
        builder.startTable(1);
        addIntField0(builder, field0);
        return endTable(builder);
    }

    public static int createIntVector(FlatBufferBuilder builder, int[] data) {
        // Element size 4 and alignment 4 match a Java int. An empty array still yields a vector
        // that holds only its length, 0.
        builder.startVector(4, data.length, 4);
        // the buffer grows downwards, so elements are written last to first
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addInt(data[i]);
        }
        return builder.endVector();
    }

    public static void addIntField0(FlatBufferBuilder builder, int field0) { builder.addInt(0, field0, 0); }

    public static int endTable(FlatBufferBuilder builder) { return builder.endTable(); }
}
