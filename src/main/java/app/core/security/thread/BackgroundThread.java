package app.core.security.thread;

import android.os.HandlerThread;

/** One shared background looper thread for the config SDK's receivers. */
public final class BackgroundThread {
    private static HandlerThread thread;

    public static synchronized HandlerThread get() {
        if (thread == null) {
            thread = new HandlerThread("cdb-bg");
            thread.start();
        }
        return thread;
    }
}
