package app.catalog.store;

import u907u93eu907u92eu932u932u93cu92c.u92eu94bu91cu91fu942u907u932u932u92e.u92bu907u91fu92cu92cu907u92e.u92bu907u91fu92cu92cu907u92e;
import java.nio.ByteBuffer;

public final class Header extends u92bu907u91fu92cu92cu907u92e {

    /**
     * Header has no root accessor; Catalog points it at a vector element through this method.
     */
    public Header init(int index, ByteBuffer bb) {
        this.ब़ज़ = index;
        this.फइटबबइम = bb;
        return this;
    }

    public String getName() {
        int offset = फइटबबइम(4);
        return 0 != offset ? रब़ाोम(offset + this.ब़ज़) : null;
    }

    public String getComment() {
        // A zero slot-6 offset means no comment was written, so null is returned.
        int offset = फइटबबइम(6);
        return 0 != offset ? रब़ाोम(offset + this.ब़ज़) : null;
    }
}
