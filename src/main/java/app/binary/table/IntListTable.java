/*
 * Builds and reads a FlatBuffers table with three int slots, plus helpers that write standalone
 * int and long vectors. Vectors must be created before startTable, since the builder refuses to
 * start one while a table is open. getRootAsIntList wraps finished bytes, and the readers give
 * vector lengths and indexed elements.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class IntListTable extends Table {
	
	public static void addSecond(FlatBufferBuilder builder, int second) {
		builder.addInt(1, second, 0);
	}

	// Vector elements are written back to front.
	public static int createLongVector(FlatBufferBuilder builder, long[] values) {
		// startVector takes element size, count and alignment; 8 and 8 keep every long on an
		// 8-byte boundary.
		builder.startVector(8, values.length, 8);

		// The builder grows toward lower addresses, so adding the last element first leaves
		// values[0] at the lowest address; an empty array yields a zero-length vector.
		for(int index = values.length - 1; index >= 0; --index) {
			builder.addLong(values[index]);
		}

		return builder.endVector();
	}

	public static void addFirst(FlatBufferBuilder builder, int first) {
		builder.addInt(0, first, 0);
	}

	public static int createIntVector(FlatBufferBuilder builder, int[] values) {
		builder.startVector(4, values.length, 4);

		for(int index = values.length - 1; index >= 0; --index) {
			builder.addInt(values[index]);
		}

		return builder.endVector();
	}

	public static IntListTable getRootAsIntList(ByteBuffer buffer) {
		IntListTable table = new IntListTable();
		initList(buffer, table);
		return table;
	}

	public static IntListTable initList(ByteBuffer buffer, IntListTable table) {
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		table.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
		return table;
	}

	public IntListTable init(int position, ByteBuffer buffer) {
		bb_pos = position;
		this.bb = buffer;
		return this;
	}

	public int getIntAt(int index) {
		int fieldOffset = __offset(8);
		// __vector gives the first element's absolute position, so index 3 reads 12 bytes past it;
		// keep index below getIntCount(), as the read is not checked against the length.
		return fieldOffset != 0 ? this.bb.getInt(__vector(fieldOffset) + index * 4) : 0;
	}

	public String getLabel() {
		int fieldOffset = __offset(4);
		return fieldOffset != 0 ? __string(fieldOffset + bb_pos) : null;
	}

	public static int createTable(FlatBufferBuilder builder, int first, int second, int third) {
	    // The three ints fill slots 0 to 2; a zero argument stores nothing and reads back as the
	    // default.
	    builder.startTable(3);
	    addThird(builder, third);
	    addSecond(builder, second);
	    addFirst(builder, first);
	    int offset = endIntList(builder);
	    return offset;
	}

	public long getLongAt(int index) {
		int fieldOffset = __offset(6);
		return fieldOffset != 0 ? this.bb.getLong(__vector(fieldOffset) + index * 8) : 0L;
	}

	public int getIntCount() {
		int fieldOffset = __offset(8);
		return fieldOffset != 0 ? __vector_len(fieldOffset) : 0;
	}

	public static void addThird(FlatBufferBuilder builder, int third) {
		builder.addInt(2, third, 0);
	}

	public int getLongCount() {
		int fieldOffset = __offset(6);
		return fieldOffset != 0 ? __vector_len(fieldOffset) : 0;
	}

	public static int endIntList(FlatBufferBuilder builder) {
		int offset = builder.endTable();
		return offset;
	}
}
