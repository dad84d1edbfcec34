package app.cache5;

import com.google.flatbuffers.Table;
// FlatBufferBuilder: this package's builder, under the member names called here

public final class RequestEncoder extends Table {
    /**
     * Slot 0 holds the page and slot 1 the action; both default to 0.
     */
    public static int encodeHeader(FlatBufferBuilder bb, int sdkEnterPage, int sdkEnterAction) {
        bb.writeHeader(2);
        bb.putInt(1, sdkEnterAction, 0);
        bb.putInt(0, sdkEnterPage, 0);
        return bb.finish();
    }
}
