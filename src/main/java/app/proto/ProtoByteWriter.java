/*
 * Builds one FlatBuffers table of five scalar slots, three bytes and two ints, and returns its
 * offset from endTable. The writers only work between startTable and endTable on the same builder,
 * which encode opens and closes around them.
 */
package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ProtoByteWriter extends Table {

    public static int encode(
        FlatBufferBuilder _bb,
        byte byte0,
        byte byte1, 
        int field2,
        byte byte3,
        int field4
    ) {
        _bb.startTable(5);
        // Ints go in before bytes to keep alignment padding low. A value equal to the default 0 is
        // skipped unless the builder forces defaults.
        writeField4(_bb, field4);
        writeField2(_bb, field2);
        writeByteField3(_bb, byte3);
        writeByteField1(_bb, byte1);
        writeByteField0(_bb, byte0);
        return finish(_bb);
    }

    public static void writeByteField3(FlatBufferBuilder _bb, byte byteField3_) {
        _bb.addByte(3, byteField3_, 0);
    }

    public static void writeField2(FlatBufferBuilder _bb, int field2_) {
        _bb.addInt(2, field2_, 0);
    }

    public static void writeByteField1(FlatBufferBuilder _bb, byte byteField1_) {
        _bb.addByte(1, byteField1_, 0);
    }

    public static int finish(FlatBufferBuilder _bb) {
        return _bb.endTable();
    }

    public static void writeByteField0(FlatBufferBuilder _bb, byte byteField0_) {
        _bb.addByte(0, byteField0_, 0);
    }

    public static void writeField4(FlatBufferBuilder _bb, int field4_) {
        _bb.addInt(4, field4_, 0);
    }

}
