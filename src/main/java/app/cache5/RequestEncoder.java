package app.cache5;

import app2.cache5.BaseTable.BaseTable;
import app2.cache5.BaseTable.ByteBlock;

public final class RequestEncoder extends BaseTable {
    /**
     * Slot 0 holds the page and slot 1 the action; both default to 0.
     */
    public static int encodeHeader(ByteBlock bb, int sdkEnterPage, int sdkEnterAction) {
        bb.writeHeader(2);
        bb.putInt(1, sdkEnterAction, 0);
        bb.putInt(0, sdkEnterPage, 0);
        return bb.finish();
    }
}
