/*
 * Writes a FlatBuffers table of five scalar slots: type, mode and level bytes plus count and size
 * ints. createRecord opens the table, adds each field and closes it, returning the offset a caller
 * sets as root or nests in another table.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;

public final class RecordWriter2 extends Table {
	
	public static void addCount(FlatBufferBuilder builder, int count) {
		builder.addInt(2, count, 0);
	}

	public static void addType(FlatBufferBuilder builder, byte type) {
		builder.addByte(0, type, 0);
	}

	public static void addSize(FlatBufferBuilder builder, int size) {
		builder.addInt(4, size, 0);
	}

	public static int endRecord(FlatBufferBuilder builder) {
		int offset = builder.endTable();
		return offset;
	}

	public static void addLevel(FlatBufferBuilder builder, byte level) {
		builder.addByte(3, level, 0);
	}

	public static void addMode(FlatBufferBuilder builder, byte mode) {
		builder.addByte(1, mode, 0);
	}

	public static int createRecord(FlatBufferBuilder builder, byte type, byte mode, int count, byte level, int size) {
	    builder.startTable(5);
	    // The two ints go in before the three bytes to keep alignment padding low; each slot comes
	    // from its add method, not from this order.
	    addSize(builder, size);
	    addCount(builder, count);
	    addLevel(builder, level);
	    addMode(builder, mode);
	    addType(builder, type);
	    int offset = endRecord(builder);
	    return offset;
	}
}
