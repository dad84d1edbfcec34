package app.cache5;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the download jobs of cached config files, one per file name. */
public final class CacheManager {
    public static final Object lock = new Object();
    public static final Companion Companion = new Companion();
    private static CacheManager instance;

    public final HashMap<String, LoadJob> sessions = new HashMap<>();
    public final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static final class Companion {
        public CacheManager getInstance() {
            synchronized (lock) {
                if (instance == null) instance = new CacheManager();
                return instance;
            }
        }
    }
}
