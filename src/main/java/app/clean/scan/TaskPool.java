package app.clean.scan;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;

public final class TaskPool {
    public int poolSize;
    /**
     * Volatile, so a stop flag set by one thread is seen by others.
     */
    public volatile boolean stopped;
    public volatile boolean cancelled;
    public int activeCount;
    public ExecutorService executor;
    public final LinkedBlockingQueue<ScanTask> pending = new LinkedBlockingQueue<ScanTask>();
    public final LinkedBlockingQueue<ScanTask> done = new LinkedBlockingQueue<ScanTask>();

    public TaskPool() {
        // Uses at least two threads, even on a single-core device.
        poolSize = Math.max(Runtime.getRuntime().availableProcessors(), 2);
    }

    public interface TaskCallback {
        void onResult(ScanTask entry);
    }
}
