package app.io.core.impl;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/** Stream helpers of the asset cache. */
public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        app.core.security.util.IoUtils.closeQuietly(closeable);
    }

    /** Fills data from the stream; fewer bytes than data.length is an error. */
    public static void readFully(InputStream in, byte[] data) throws IOException {
        int off = 0;
        while (off < data.length) {
            int n = in.read(data, off, data.length - off);
            if (n < 0) throw new IOException("stream ended after " + off + " of " + data.length + " bytes");
            off += n;
        }
    }
}
