package app.net.base;

import java.io.BufferedInputStream;
import java.io.InputStream;

/** Reads a frame's payload; version 0, the only one in use, is the plain bytes. */
public final class BufferedPayloadStream extends BufferedInputStream {
    public final byte version;

    public BufferedPayloadStream(InputStream in, byte version) {
        super(in);
        this.version = version;
    }
}
