/*
 * Drains the TaskPool's done queue that DirectoryScanner fills, handing each ScanEntry to the
 * callback while the pool's busy flag stays true.
 */
package app.clean.scan;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class ScanQueueWorker implements Runnable {

    public final TaskPool scanManager;
    public final TaskPool.TaskCallback callback;

    public ScanQueueWorker(TaskPool scanManager, TaskPool.TaskCallback callback) {
        Intrinsics.checkNotNullParameter(scanManager, "scanManager");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.scanManager = scanManager;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The worker also returns on interruption, leaving any remaining entries in the queue.
        while (scanManager.busy) {
            ScanEntry entry;
            try {
                // Stop once the queue stays empty for 500 ms
                entry = scanManager.done.poll(500, TimeUnit.MILLISECONDS);
                if (entry == null) return;
            } catch (InterruptedException e) {
                return;
            }
            try {
                // A Throwable from onEntry is swallowed, so one failing entry does not stop the
                // later entries from being delivered.
                callback.onEntry(entry);
            } catch (Throwable ignored) {
            }
        }
    }
}
