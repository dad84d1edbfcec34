package app.catalog.store;

import com.google.flatbuffers.Table;
import java.nio.ByteBuffer;

public final class Header extends Table {

    /**
     * Header has no root accessor; Catalog points it at a vector element through this method.
     */
    public Header init(int index, ByteBuffer bb) {
        __reset(index, bb); // sets the vtable too, which this flatbuffers version reads fields through
        return this;
    }

    public String getName() {
        int offset = __offset(4);
        return 0 != offset ? __string(offset + this.bb_pos) : null;
    }

    public String getComment() {
        // A zero slot-6 offset means no comment was written, so null is returned.
        int offset = __offset(6);
        return 0 != offset ? __string(offset + this.bb_pos) : null;
    }
}
