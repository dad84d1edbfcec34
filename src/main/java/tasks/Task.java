package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs start-up work off the main thread on one shared background pool. */
public final class Task<T> {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private Task() {
    }

    /** The shared background pool. */
    public static final Executor THREAD_POOL = POOL;

    /** Runs the work on the executor; its result and errors are not kept. */
    public static <T> Task<T> execute(Callable<T> work, Executor executor) {
        executor.execute(() -> {
            try {
                work.call();
            } catch (Exception ignored) {
            }
        });
        return new Task<>();
    }

    public static void runAsync(Runnable work) {
        POOL.execute(work);
    }
}
