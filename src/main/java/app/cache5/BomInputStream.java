package app.cache5;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream that can step over a leading UTF-8 byte order mark. */
public final class BomInputStream extends BufferedInputStream {
    public BomInputStream(InputStream in) {
        super(in);
    }

    public final void skipBom() throws IOException {
        mark(3);
        if (read() != 0xEF || read() != 0xBB || read() != 0xBF) {
            reset();
        }
    }
}
