package app.proto;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class ProtoWriter extends Table {

    public static int encode(
        FlatBufferBuilder _bb,
        int field0,
        int field1, 
        int field2,
        int field3,
        int field4,
        int field5,
        int field6,
        int field7
    ) {
        // Eight slots, one for each field argument. The slot count must grow whenever a field is
        // added.
        _bb.startTable(8);
        // fields are added from last to first
        writeField7(_bb, field7);
        writeField6(_bb, field6);
        writeField5(_bb, field5);
        writeField4(_bb, field4);
        writeField3(_bb, field3);
        writeField2(_bb, field2);
        writeField1(_bb, field1);
        writeField0(_bb, field0);
        // Returns whatever _bb.endTable() gives for the completed message.
        return finish(_bb);
    }

    public static void writeField4(FlatBufferBuilder _bb, int field4_) {
        _bb.addInt(4, field4_, 0);
    }

    public static void writeField1(FlatBufferBuilder _bb, int field1_) {
        _bb.addInt(1, field1_, 0);
    }

    public static void writeField5(FlatBufferBuilder _bb, int field5_) {
        _bb.addInt(5, field5_, 0);
    }

    public static void writeField6(FlatBufferBuilder _bb, int field6_) {
        _bb.addInt(6, field6_, 0);
    }

    public static void writeField7(FlatBufferBuilder _bb, int field7_) {
        _bb.addInt(7, field7_, 0);
    }

    public static void writeField2(FlatBufferBuilder _bb, int field2_) {
        _bb.addInt(2, field2_, 0);
    }

    public static int finish(FlatBufferBuilder _bb) {
        return _bb.endTable();
    }

    public static void writeField0(FlatBufferBuilder _bb, int field0_) {
        // Fields 0 and 3 use addOffset while the other fields use addInt.
        // Swapping the writer for a field changes how that field is encoded.
        _bb.addOffset(0, field0_, 0);
    }

    public static void writeField3(FlatBufferBuilder _bb, int field3_) {
        _bb.addOffset(3, field3_, 0);
    }

}
