/*
 * Builds and reads one FlatBuffers table of thirteen scalar slots. Writers call createEvent, or
 * startTable then the add methods and endEvent, on a FlatBufferBuilder, and get back the finished
 * table's offset. Readers call getRootAsEvent on the finished bytes, and each getter looks up its
 * slot through the vtable, returning 0 or null when the slot is absent.
 */
package app.binary.table;

import com.google.flatbuffers.Table;
import com.google.flatbuffers.FlatBufferBuilder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class EventTable extends Table {
	
	public static void addCode(FlatBufferBuilder builder, int code) {
		// The builder skips a value equal to the given default unless it is set to force defaults,
		// so a zero code takes no space and reads back as the getter's fallback.
		builder.addInt(10, code, 0);
	}

	public static void addLongitude(FlatBufferBuilder builder, double longitude) {
		builder.addDouble(3, longitude, 0.0D);
	}

	public static void addScale(FlatBufferBuilder builder, float scale) {
		builder.addFloat(6, scale, 0.0D);
	}

	public static void addLatitude(FlatBufferBuilder builder, double latitude) {
		builder.addDouble(4, latitude, 0.0D);
	}

	public static void addBalance(FlatBufferBuilder builder, double balance) {
		builder.addDouble(2, balance, 0.0D);
	}

	public static void addKind(FlatBufferBuilder builder, byte kind) {
		builder.addByte(7, kind, 0);
	}

	public static void addLevel(FlatBufferBuilder builder, int level) {
		builder.addOffset(8, level, 0);
	}

	public static void addSpeed(FlatBufferBuilder builder, float speed) {
		builder.addFloat(9, speed, 0.0D);
	}

	// The root table's position is stored as an int at the buffer's current position.
	public static EventTable initRoot(ByteBuffer buffer, EventTable table) {
		// FlatBuffers data is little-endian while a new ByteBuffer is big-endian; this also
		// changes the order of the caller's buffer.
		buffer.order(ByteOrder.LITTLE_ENDIAN);
		// The int at the current position is a forward offset to the table: if position 16 holds
		// 12, the table starts at 28.
		table.init(buffer.getInt(buffer.position()) + buffer.position(), buffer);
		return table;
	}

	public static void addStamp(FlatBufferBuilder builder, long stamp) {
		builder.addLong(11, stamp, 0L);
	}

	public static void addId(FlatBufferBuilder builder, int id) {
		builder.addOffset(0, id, 0);
	}

	public static void addIndex(FlatBufferBuilder builder, int index) {
		builder.addInt(1, index, 0);
	}

	public static EventTable getRootAsEvent(ByteBuffer buffer) {
		EventTable table = new EventTable();
		initRoot(buffer, table);
		return table;
	}

	public static int endEvent(FlatBufferBuilder builder) {
		int offset = builder.endTable();
		return offset;
	}

	public static int createEvent(FlatBufferBuilder builder, int id, int index, double balance, double longitude, double latitude, float delta, float scale, byte kind, int level, float speed, int code, long stamp, int serial) {
	    // Thirteen slots, numbered 0 to 12, cover the highest slot used, which is addSerial's 12;
	    // the builder must not already have a table open.
	    builder.startTable(13);
	    // Fields go in by falling size (the long and doubles, then 4-byte values, then the byte)
	    // so the builder pads little; the order does not change which slot a value lands in.
	    addStamp(builder, stamp);
	    addLatitude(builder, latitude);
	    addLongitude(builder, longitude);
	    addBalance(builder, balance);
	    addSerial(builder, serial);
	    addCode(builder, code);
	    addSpeed(builder, speed);
	    addLevel(builder, level);
	    addScale(builder, scale);
	    addDelta(builder, delta);
	    addIndex(builder, index);
	    addId(builder, id);
	    addKind(builder, kind);
	    // endTable writes the vtable, reusing an identical earlier one, and returns the offset
	    // used as root or as another table's field.
	    int offset = endEvent(builder);
	    return offset;
	}

	public static void addDelta(FlatBufferBuilder builder, float delta) {
		builder.addFloat(5, delta, 0.0D);
	}

	public static void addSerial(FlatBufferBuilder builder, int serial) {
		builder.addInt(12, serial, 0);
	}

	public byte getKind() {
		// A getter's vtable offset is 4 plus twice the slot, so 18 reads slot 7, the one addKind
		// writes; __offset gives 0 when the slot was never stored.
		int fieldOffset = __offset(18);
		return fieldOffset != 0 ? this.bb.get(fieldOffset + bb_pos) : 0;
	}

	public long getStamp() {
		int fieldOffset = __offset(26);
		return fieldOffset != 0 ? this.bb.getLong(fieldOffset + bb_pos) : 0L;
	}

	public double getLatitude() {
		int fieldOffset = __offset(12);
		return fieldOffset != 0 ? this.bb.getDouble(fieldOffset + bb_pos) : 0.0D;
	}

	/**
	 * Repoints this view at another table without allocating; bb_pos is the table's absolute start
	 * in the buffer.
	 */
	public EventTable init(int position, ByteBuffer buffer) {
		bb_pos = position;
		this.bb = buffer;
		return this;
	}

	public float getSpeed() {
		int fieldOffset = __offset(22);
		return fieldOffset != 0 ? this.bb.getFloat(fieldOffset + bb_pos) : 0.0F;
	}

	public String getSerial() {
		int fieldOffset = __offset(28);
		return fieldOffset != 0 ? __string(fieldOffset + bb_pos) : null;
	}

	public String getName() {
		int fieldOffset = __offset(6);
		return fieldOffset != 0 ? __string(fieldOffset + bb_pos) : null;
	}

	public int getLevel() {
		int fieldOffset = __offset(20);
		return fieldOffset != 0 ? this.bb.getInt(fieldOffset + bb_pos) : 0;
	}

	public float getScale() {
		int fieldOffset = __offset(16);
		return fieldOffset != 0 ? this.bb.getFloat(fieldOffset + bb_pos) : 0.0F;
	}

	public String getCode() {
		int fieldOffset = __offset(24);
		return fieldOffset != 0 ? __string(fieldOffset + bb_pos) : null;
	}

	public int getId() {
		int fieldOffset = __offset(4);
		return fieldOffset != 0 ? this.bb.getInt(fieldOffset + bb_pos) : 0;
	}

	public double getLongitude() {
		int fieldOffset = __offset(10);
		return fieldOffset != 0 ? this.bb.getDouble(fieldOffset + bb_pos) : 0.0D;
	}

	public float getDelta() {
		int fieldOffset = __offset(14);
		return fieldOffset != 0 ? this.bb.getFloat(fieldOffset + bb_pos) : 0.0F;
	}

	public double getBalance() {
		int fieldOffset = __offset(8);
		return fieldOffset != 0 ? this.bb.getDouble(fieldOffset + bb_pos) : 0.0D;
	}
}
