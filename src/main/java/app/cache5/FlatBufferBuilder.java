package app.cache5;

/**
 * The FlatBuffers builder under the member names the request writers (ProtocolEncoder, RequestEncoder,
 * IntArrayEncoder, app.cache.store.model2.Call, the app.net.payload parts) call it by; each maps to the library member it stands for.
 */
public class FlatBufferBuilder extends com.google.flatbuffers.FlatBufferBuilder {
    public void writeHeader(int fields) { startTable(fields); }
    public int finish() { return endTable(); }
    public int position() { return offset(); }
    public void putInt(int slot, int x, int d) { addInt(slot, x, d); }
    public void putLong(int slot, long x, long d) { addLong(slot, x, d); }
    public void putShort(int slot, short x, int d) { addShort(slot, x, d); }
    public void putByte(int slot, int x, int d) { addByte(slot, (byte) x, d); }
    public void addIntSlot(int slot, int x, int d) { addInt(slot, x, d); }
    public void addIntSlotDefault(int slot, int x, int d) { addByte(slot, (byte) x, d); }
    public void writeOpInt(int slot, int x, int d) { addInt(slot, x, d); }
    public void writeOpIntSmall(int slot, int x, int d) { addByte(slot, (byte) x, d); }
    public void writeOpLong(int slot, long x, long d) { addLong(slot, x, d); }
    public void writeOpShort(int slot, short x, int d) { addShort(slot, x, d); }
    public void writeOpBool(int slot, boolean x, boolean d) { addBoolean(slot, x, d); }
    public void writeArrayHeader(int elemSize, int count, int alignment) { startVector(elemSize, count, alignment); }
    public void putIntLe(int x) { addInt(x); }
    public void writeInt(int x) { addInt(x); }
    public void writeShort(short x) { addShort(x); }
    public int toBytes() { return endVector(); }
    public int finishArray() { return endVector(); }
    public int encodeString(String s) { return createString(s); }
    public void write(int root) { finish(root); }
}
