package app.catalog.store;

import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * FlatBuffers-style root table with a single string field.
 */
public final class Document extends u92bu907u91fu92cu92cu907u92e {

    /**
     * Wraps the buffer in a new Document each call; use initialize to reuse an existing one.
     */
    public static Document getRootAsDocument(ByteBuffer bb) {
        return initialize(bb, new Document());
    }

    public static Document initialize(ByteBuffer bb, Document target) {
        // Switches the caller's buffer to little-endian. The root offset is relative to position,
        // so position 8 holding 12 puts the table at 20.
        bb.order(ByteOrder.LITTLE_ENDIAN);
        return target.init(bb.getInt(bb.position()) + bb.position(), bb);
    }

    public Document init(int index, ByteBuffer bb) {
        this.ब़ज़ = index;
        this.फइटबबइम = bb;
        return this;
    }

    public String getName() {
        int offset = फइटबबइम(4);
        // A zero offset means the name is absent, so null is returned.
        return 0 != offset ? रब़ाोम(offset + this.ब़ज़) : null;
    }
}
