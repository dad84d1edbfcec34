package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ProtoArrayWriter extends Table {

    public static int encode(
        FlatBufferBuilder _bb,
        int field0
    ) {
        // One slot, matching the single field.
        _bb.startTable(1);
        writeFirstField(_bb, field0);
        return finish(_bb);
    }

    public static void writeFirstField(FlatBufferBuilder _bb, int field0_) {
        _bb.addInt(0, field0_, 0);
    }

    public static int finish(FlatBufferBuilder _bb) {
        return _bb.endTable();
    }

    /**
     * A null array throws on array.length. An empty array produces an array with no elements.
     */
    public static int writeIntArray(
        FlatBufferBuilder _bb,
        int[] array
    ) {
        // Each element is written with addInt, so the size here must match a Java int.
        _bb.startVector(4, array.length, 4);
        // elements are written back to front
        for (int i = array.length - 1; i >= 0; i--)
            _bb.addInt(array[i]);
        return _bb.endVector();
    }

}
