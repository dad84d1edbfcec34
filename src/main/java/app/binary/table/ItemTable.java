/*
 * Builds and reads a FlatBuffers table whose slots hold an id, a count and a timestamp. createItem
 * writes all three in one call; getRootAsItem wraps finished bytes, and each getter resolves its
 * slot through the vtable, returning 0 or null when the slot is absent.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ItemTable extends Table {
	
	public static ItemTable getRootAsItem(ByteBuffer buffer) {
		ItemTable table = new ItemTable();
		initRoot(buffer, table);
		return table;
	}

	public static void addId(FlatBufferBuilder builder, int id) {
		builder.addOffset(0, id, 0);
	}

	public static int endItem(FlatBufferBuilder builder) {
		int offset = builder.endTable();
		return offset;
	}

	public ItemTable init(int position, ByteBuffer buffer) {
		bb_pos = position;
		this.bb = buffer;
		return this;
	}

	public static ItemTable initRoot(ByteBuffer buffer, ItemTable table) {
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		table.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
		return table;
	}

	public int getId() {
		int fieldOffset = __offset(4);
		return fieldOffset != 0 ? this.bb.getInt(fieldOffset + bb_pos) : 0;
	}

	public static void addCount(FlatBufferBuilder builder, int count) {
		builder.addInt(1, count, 0);
	}

	public static int createItem(FlatBufferBuilder builder, int id, int count, long timestamp) {
	    builder.startTable(3);
	    // The 8-byte timestamp goes first so the two 4-byte values follow without padding.
	    addTimestamp(builder, timestamp);
	    addCount(builder, count);
	    addId(builder, id);
	    int offset = endItem(builder);
	    return offset;
	}

	public static void addTimestamp(FlatBufferBuilder builder, long timestamp) {
		builder.addLong(2, timestamp, 0L);
	}

	public long getTimestamp() {
		// Offset 8 is slot 2, where addTimestamp writes.
		int fieldOffset = __offset(8);
		return fieldOffset != 0 ? this.bb.getLong(fieldOffset + bb_pos) : 0L;
	}

	public String getLabel() {
		int fieldOffset = __offset(6);
		return fieldOffset != 0 ? __string(fieldOffset + bb_pos) : null;
	}
}
