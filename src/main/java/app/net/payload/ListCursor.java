package app.net.payload;

import app.cache5.FlatBufferBuilder;

/** One named part of a payload, written into the payload's FlatBuffers message. */
public abstract class ListCursor {
    public abstract String getName();

    public abstract void write(FlatBufferBuilder writer);
}
