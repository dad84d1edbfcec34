package app.cache.policy;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

import app.core.security.util.StringDecoder;
import analytics.core.ActivityMonitor;
import analytics.core.GlInfoMonitor;

public class SdkStarter {
    static {
        StringDecoder.decode("Gj4bEAwc");
    }

    public static boolean ready = false;
    public static AtomicBoolean started = new AtomicBoolean(false);

    public static boolean isReady() {
        return ready;
    }

    public static void start(Application app, Class<? extends DeviceIdSource> idSourceClass) {
        // getAndSet lets only the first call initialise; later calls are ignored, even with other
        // arguments.
        if (!started.getAndSet(true)) {
            GlInfoMonitor.init(app);
            ActivityMonitor.init(app, idSourceClass);
        }
    }

    /**
     * True from the first start call on, even if init then threw.
     */
    public static boolean isStarted() {
        return started.get();
    }
}
