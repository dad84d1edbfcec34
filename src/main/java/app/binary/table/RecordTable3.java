/*
 * Both writes and reads one FlatBuffers table of ints, a long and float vectors.
 * createRecordTable3 builds the table's six scalar slots in one call, and the createFloatVector
 * methods build vectors beforehand. getRootAsRecordTable3 positions a reusable view on a finished
 * buffer. The getters resolve each field through the table's vtable and fall back to 0 or null
 * when a field is absent.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordTable3 extends Table {

    public static int createFloatVector(FlatBufferBuilder builder, float[] data) {
        builder.startVector(4, data.length, 4);
        // Elements are added last to first because the builder grows toward the front, so the
        // finished vector reads in array order.
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addFloat(data[i]);
        }
        return builder.endVector();
    }

    public static RecordTable3 getRootAsRecordTable3(ByteBuffer buffer) { return getRootAsRecordTable3(buffer, new RecordTable3()); }
    public static RecordTable3 getRootAsRecordTable3(ByteBuffer buffer, RecordTable3 class_) {
        // FlatBuffers data is little-endian, and the buffer's order is switched in place before
        // any read.
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        // The root offset is stored at the buffer's current position
        return (class_.init(buffer.getInt(buffer.position()) + buffer.position(), buffer));
    }
    /**
     * __offset takes a vtable offset: slot n sits at 4 + 2n, so 4, 6, 8 and 10 read slots 0 to 3,
     * which createRecordTable3 fills with idTerm_, idDocument_, idField_ and freqTerm_. A result
     * of 0 means the field is absent.
     */
    public int getIntField8() { int o = __offset(8);  return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public int getIntField4() { int o = __offset(4);  return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public int getIntField10() { int o = __offset(10);  return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public int getIntField6() { int o = __offset(6);  return o != 0 ? bb.getInt(o + bb_pos) : 0; }
    public String getStringField14() { int o = __offset(16);  return o != 0 ? __string(o + bb_pos) : null; }
    public float getFloatItem8(int index) {
        var vocab = __offset(22);
        // __vector gives the first element's position, and each float is 4 bytes, so index 2 reads
        // 8 bytes in. index must stay below the vector's length, which this method does not read.
        return vocab != 0 ? bb.getFloat(__vector(vocab) + index * 4) : 0;

    }
    public float getFloatItem4(int index) {
        var vocab = __offset(18);
        return vocab != 0 ? bb.getFloat(__vector(vocab) + index * 4) : 0;
    }
    public float getFloatItem6(int index) {
        var vocab = __offset(20);
        return vocab != 0 ? bb.getFloat(__vector(vocab) + index * 4) : 0;
    }
    public float getFloatItem10(int index) {
        var vocab = __offset(24);
        return vocab != 0 ? bb.getFloat(__vector(vocab) + index * 4) : 0;
    }
    /**
     * Vtable offset 12 is slot 4, the long written by addLongField4 as numberBits_.
     */
    public long getLongField12() { int o = __offset(12);  return o != 0 ? bb.getLong(o + bb_pos) : 0; }

    /**
     * Passing an existing instance to the two-argument getRootAsRecordTable3 reuses it through
     * this reset instead of allocating a new view.
     */
    public RecordTable3 init(int pos, ByteBuffer buffer) {
        __reset(pos, buffer);
        return this;
    }

    public static void addIntField2(FlatBufferBuilder builder, int intField2) { builder.addInt(2, (int)intField2, (int)0); }
    public static int createFloatVector2(FlatBufferBuilder builder, float[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addFloat(data[i]);
        }
        return builder.endVector();
    }
    public static void addIntField5(FlatBufferBuilder builder, int intField5) { builder.addInt(5, (int)intField5, (int)0); }
    public static int createFloatVector3(FlatBufferBuilder builder, float[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addFloat(data[i]);
        }
        return builder.endVector();
    }
    public static void addIntField0(FlatBufferBuilder builder, int intField0) { builder.addInt(0, (int)intField0, (int)0); }
    public static void addLongField4(FlatBufferBuilder builder, long longField4) { builder.addLong(4, longField4, 0L); }
    public static int createFloatVector4(FlatBufferBuilder builder, float[] data) {
        builder.startVector(4, data.length, 4);
        for (int i = data.length - 1; i >= 0; i--) {
            builder.addFloat(data[i]);
        }
        return builder.endVector();
    }
    public static void addIntField1(FlatBufferBuilder builder, int intField1) { builder.addInt(1, (int)intField1, (int)0); }
    public static int endRecordTable(FlatBufferBuilder builder) {
        int end = builder.endTable();
        return end;
    }
    public static void addIntField3(FlatBufferBuilder builder, int intField3) { builder.addInt(3, (int)intField3, (int)0); }
    public static int createRecordTable3(FlatBufferBuilder builder,
                                         int idTerm_,
                                         int idDocument_,
                                         int idField_,
                                         int freqTerm_,
                                         long numberBits_, int length_) {
        // Fields may only be added between startTable and endTable. Any vector must therefore be
        // created before this call.
        builder.startTable(6);
        // The eight-byte long goes first, ahead of the ints, so that alignment padding inside the
        // table stays small.
        addLongField4(builder, numberBits_);
        addIntField5(builder, length_);
        addIntField3(builder, freqTerm_);
        addIntField2(builder, idField_);
        addIntField1(builder, idDocument_);
        addIntField0(builder, idTerm_);
        return endRecordTable(builder);
    }
}
