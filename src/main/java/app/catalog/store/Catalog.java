package app.catalog.store;

import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * FlatBuffers-style root table holding a vector of Header entries.
 */
public final class Catalog extends u92bu907u91fu92cu92cu907u92e {

    public static Catalog getRootAsCatalog(ByteBuffer bb) {
        return initialize(bb, new Catalog());
    }

    public static Catalog initialize(ByteBuffer bb, Catalog target) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        return target.init(bb.getInt(bb.position()) + bb.position(), bb);
    }

    /**
     * Allocates a new Header on each call; use assignItem to reuse one object across a loop.
     */
    public Header getItem(int index) {
        return assignItem(new Header(), index);
    }

    public short getShortValue() {
        int offset = फइटबबइम(6);
        // An absent field reads as 0, the same as a stored 0.
        return 0 != offset ? फइटबबइम.getShort(offset + ब़ज़) : 0;
    }

    public Catalog init(int index, ByteBuffer bb) {
        this.ब़ज़ = index;
        this.फइटबबइम = bb;
        return this;
    }

    public int getCount() {
        int offset = फइटबबइम(8);
        // Absent vector counts as 0, so a loop over getCount() runs zero times.
        return 0 != offset ? मा(offset) : 0;
    }

    public String getLabel() {
        int offset = फइटबबइम(10);
        return 0 != offset ? रब़ाोम(offset + ब़ज़) : null;
    }

    public int getIntValue() {
        int offset = फइटबबइम(12);
        return 0 != offset ? फइटबबइम.getInt(offset + ब़ज़) : 0;
    }

    public String getName() {
        int offset = फइटबबइम(4);
        return 0 != offset ? रब़ाोम(offset + ब़ज़) : null;
    }

    public Header assignItem(Header target, int index) {
        int offset = फइटबबइम(8);
        if (0 != offset) {
            // Elements are 4 bytes apart, so index 3 reads 12 bytes past the vector start. index
            // is not checked against getCount(); keep it in 0..getCount()-1.
            int slot = ब़ज़(ललजाटऱज(offset) + index * 4);
            return target.init(slot, फइटबबइम);
        }
        // null comes back only when the vector field is absent, never for an out-of-range index.
        return null;
    }
}
