package app.cache5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.security.util.DigestStrings;

/**
 * Downloads one config file (its record's dirUrl) into the temp file, checks the md5 and moves it
 * into place. State 0x10 stops it.
 */
public final class LoadJob implements Runnable {
    public final AtomicInteger state = new AtomicInteger(0);
    public final TempFileSpec spec;
    public final TaskListener listener;

    public LoadJob(TempFileSpec spec, TaskListener listener) {
        this.spec = spec;
        this.listener = listener;
    }

    public void setState(int value) {
        state.set(value);
    }

    @Override
    public void run() {
        boolean ok = false;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(spec.source.dirUrl).openConnection();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(spec.file)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) != -1; ) {
                    if (state.get() == 0x10) return;
                    out.write(buf, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            File target = spec.source.getFile();
            ok = (spec.source.md5 == null || spec.source.md5.equals(DigestStrings.hashFile(spec.file)))
                    && spec.file.renameTo(target);
        } catch (Exception e) {
            ok = false;
        } finally {
            if (spec.file.exists()) spec.file.delete();
            synchronized (CacheManager.lock) {
                CacheManager.Companion.getInstance().sessions.remove(spec.source.fileName);
            }
        }
        if (state.get() == 0x10) return;
        if (ok) listener.onSuccess(); else listener.onFailure();
    }
}
