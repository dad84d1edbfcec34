package tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs start-up work off the main thread on one shared background pool. */
public final class Task {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private Task() {
    }

    public static void runAsync(Runnable work) {
        POOL.execute(work);
    }
}
