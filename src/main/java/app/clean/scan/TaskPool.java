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
    /**
     * active: folder walkers keep taking from pending; busy: result workers keep draining done.
     */
    public volatile boolean active;
    public volatile boolean busy;
    /**
     * 1 while a scan runs, 2 once it has finished.
     */
    public int state;
    public ExecutorService executor;
    // pending holds folders still to walk, done holds walked entries for the result workers.
    public final LinkedBlockingQueue<ScanEntry> pending = new LinkedBlockingQueue<ScanEntry>();
    public final LinkedBlockingQueue<ScanEntry> done = new LinkedBlockingQueue<ScanEntry>();

    public TaskPool() {
        // Uses at least two threads, even on a single-core device.
        poolSize = Math.max(Runtime.getRuntime().availableProcessors(), 2);
    }

    public interface TaskCallback {
        void onEntry(ScanEntry entry);
    }
}
