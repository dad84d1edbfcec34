/*
 * Runs a storage scan for one ScanType on background threads and delivers progress and a final
 * result through a wrapping callback. scan() picks or creates the TaskPool for the type and starts
 * a thread whose FolderScanTask starts a second file-index thread. It then walks every storage
 * volume with an executor of DirectoryScanner and ScanQueueWorker tasks. When both threads are
 * done or have timed out, one FULL_SCAN onResult reaches InternalCallback. InternalCallback moves
 * everything gathered in ScanState into CacheRegistry, resets ScanState and then tells the caller.
 */
package app.scan6;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.cache2.StorageVolumes;
import app.cache2.TypedScanResult;
import app.clean.scan.DirectoryScanner;
import app.clean.scan.ScanQueueWorker;
import app.clean.scan.TaskPool;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
// The file analyser is app.indexer.MediaScanner (named in full: this class is also MediaScanner).
import app.indexer.FileIndexScanner;
import app.indexer.ScanState;
import app.clean.junk.AppContext;
import app.clean.model.ScanType;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class MediaScanner implements app.scan.engine.MediaScanner {
    /**
     * Single shared instance, created in the static block.
     */
    public static final MediaScanner INSTANCE;
    /**
     * One TaskPool per ScanType; it is reused by later scans of the same type, so its flags and
     * state carry over between runs.
     */
    public static final ConcurrentHashMap<ScanType, TaskPool> scanStates;
    /**
     * A single index scanner shared by every scan type, which is why scan() cancels it when any
     * new scan starts.
     */
    public static final FileIndexScanner fileIndexScanner;

    @Override
    public void checkScanType(ScanType scanType) {
        // If no scan of this type has ever started, there is no pool and nothing happens;
        // otherwise clearing both flags stops the pool from counting as active or busy.
        TaskPool taskPool = scanStates.get(scanType);
        if (taskPool != null) {
            taskPool.active = false;
            taskPool.busy = false;
        }
    }

    @Override
    public void scan(ScanType scanType, ScanCallbacks scanCallbacks) {
        Context context = AppContext.context();
        // Without an application context no thread is started and the caller's callbacks are never
        // invoked.
        if (context == null) return;

        InternalCallback internalCallback = new InternalCallback(scanCallbacks);

        Ref.ObjectRef<TaskPool> taskRef = new Ref.ObjectRef<>();
        // The pool sits in a Ref holder so that the background task reads the same object that
        // this method has just looked up or created.
        taskRef.element = scanStates.get(scanType);
        if (taskRef.element == null) {
            TaskPool newState = new TaskPool();
            scanStates.put(scanType, newState);
            taskRef.element = newState;
        }

        // state is 1 while a scan runs and 2 once it has finished
        if (taskRef.element.state == 1) {
            // Clearing the flags of a run that is still going lets the new run pass the "neither
            // busy nor active" check in runTask; otherwise the new run would skip the folder walk
            // and report an empty result.
            taskRef.element.active = false;
            taskRef.element.busy = false;
        }

        FileIndexScanner indexScanner = fileIndexScanner;
        // The single index scanner may still be running for an earlier scan; marking it cancelled
        // before starting again keeps two index passes from feeding ScanState at once.
        if (indexScanner.scanning) {
            indexScanner.cancelled = true;
        }

        SystemClock.elapsedRealtime();

        // The arguments start the thread at once as a non-daemon thread named scan-sdcard, and a
        // priority of -1 leaves the default priority unchanged.
        ThreadsKt.thread(
                true,
                false,
                null,
                "scan-sdcard",
                -1,
                new FolderScanTask(context, scanType, taskRef, internalCallback)
        );
    }

    // Forwards progress to the caller and copies the collected results into CacheRegistry before reporting the end of the scan
    public static final class InternalCallback extends ScanCallbacks {
        public final ScanCallbacks callback;

        public InternalCallback(ScanCallbacks callback) {
            this.callback = callback;
        }

        @Override
        public void onScanning(ScanType scanType, JunkCategory internalScanType, int count, String scanPath, long size,
                Bundle bundle) {
            // Progress passes through unchanged; only the final result is intercepted.
            callback.onScanning(scanType, internalScanType, count, scanPath, size, bundle);
        }

        @Override
        public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle bundle) {
            ScanState scanState = ScanState.INSTANCE;
            // A queue goes to the registry queue that ResponseCallback and ScanResultRouter read for
            // its entries' result id (JunkNode: entry type 22 -> 119, 18 -> 113, 42 -> 125, 10 -> 110).
            CacheRegistry.countByPath.putAll(ScanState.retryCounts);
            CacheRegistry.countByName.putAll(ScanState.skipCounts);
            CacheRegistry.countByExt.putAll(ScanState.hiddenCounts);
            CacheRegistry.countByDepth.putAll(ScanState.scanCounts);
            CacheRegistry.countBySize.putAll(ScanState.pathCounts);
            CacheRegistry.countByOwner.putAll(ScanState.extraCounts);
            CacheRegistry.copierQueue.addAll(ScanState.fileQueue);
            CacheRegistry.copierQueue.addAll(ScanState.imageQueue);
            CacheRegistry.scanQueue.addAll(ScanState.videoQueue);
            CacheRegistry.sizeQueue.addAll(ScanState.audioQueue);
            CacheRegistry.deleteQueue.addAll(ScanState.apkQueue);
            // The APKs that get a package lookup (type 7, node 124) go to the key-124 queue, not the
            // empty-folder one (110).
            CacheRegistry.apkQueue.addAll(ScanState.obbQueue);
            CacheRegistry.residualQueue.addAll(ScanState.archiveQueue);
            CacheRegistry.emptyQueue.addAll(ScanState.subtitleQueue);
            // apkQueue receives documentQueue in addition to the obbQueue entries added above.
            CacheRegistry.apkQueue.addAll(ScanState.documentQueue);
            CacheRegistry.tempQueue.addAll(ScanState.mediaQueue);
            CacheRegistry.thumbQueue.addAll(ScanState.zipQueue);
            CacheRegistry.pendingQueue.addAll(ScanState.textQueue);
            CacheRegistry.cleanQueue.addAll(ScanState.folderQueue);
            CacheRegistry.spareQueue.addAll(ScanState.pendingQueue);
            CacheRegistry.recentQueue.addAll(ScanState.recentQueue);
            CacheRegistry.largeQueue.addAll(ScanState.largeQueue);
            // Each list is copied into a new ArrayList, so the registry keeps its own lists after
            // ScanState is reset.
            for (Map.Entry entry : ScanState.sizeQueues.entrySet()) {
                ((Map) CacheRegistry.countByFolder)
                        .put(entry.getKey(), new ArrayList<>((Collection) entry.getValue()));
            }
            scanState.reset();
            // The caller always receives a null result, because the data now lives in
            // CacheRegistry rather than in the result argument.
            callback.onResult(scanType, internalScanType, null, bundle);
        }
    }

    // Background task that walks the storage folders
    public static final class FolderScanTask extends Lambda<Unit> implements Function0<Unit> {
        public final Context context;
        public final ScanType scanType;
        public final Ref.ObjectRef<TaskPool> taskRef;
        public final InternalCallback callback;

        public FolderScanTask(Context context, ScanType scanType, Ref.ObjectRef<TaskPool> taskRef,
                InternalCallback callback) {
            super(0);
            this.context = context;
            this.scanType = scanType;
            this.taskRef = taskRef;
            this.callback = callback;
        }

        public final void runTask() {
            Iterable<String> allFolders = StorageVolumes.INSTANCE.getVolumePaths(this.context);
            Context context = this.context;

            int targetThreads;
            if (this.scanType == ScanType.FAST_SCAN) {
                // FAST_SCAN takes the normal scan file level and every other type takes the
                // deep-scan level; the value is handed to each DirectoryScanner.
                targetThreads = AppContext.INSTANCE.getSettings().getScanFileLevel();
            } else {
                targetThreads = AppContext.INSTANCE.getSettings().getDeepScanFileLevel();
            }

            // Resetting ScanState before either thread starts means the later copy into
            // CacheRegistry holds only this run's findings.
            ScanState.INSTANCE.reset();
            app.indexer.MediaScanner analyseFileTask = new app.indexer.MediaScanner();
            boolean interrupted = true;
            // Count of one, released by FileIndexTask once the index scan returns, so this method
            // can wait for that parallel thread before reporting.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            ThreadsKt.thread(true, false, null, "scan-file-index", -1,
                    new FileIndexTask(context, countDownLatch, callback, scanType));

            TaskPool state = taskRef.element;
            TaskPool.TaskCallback dirCallback = (dirInfo) -> scanDirectory(analyseFileTask, callback, scanType, dirInfo);

            // Runs the walk only when the pool is idle; otherwise it goes straight to the latch
            // wait and the final report.
            if (!state.busy && !state.active) {
                state.state = 1;
                state.active = true;
                state.busy = true;
                state.pending.clear();
                state.done.clear();
                // The thread count is twice poolSize, and newFixedThreadPool rejects a count of
                // zero, so poolSize must be positive here.
                state.executor = Executors.newFixedThreadPool(state.poolSize * 2);

                for (String folder : allFolders) {
                    app.clean.scan.ScanEntry dirInfo = new app.clean.scan.ScanEntry();
                    dirInfo.depth = 0;
                    dirInfo.path = folder;
                    // Every volume root is queued at depth 0; the workers take the deeper folders
                    // from here.
                    state.pending.add(dirInfo);
                }

                try {
                    // poolSize DirectoryScanner tasks and then 2×poolSize queue workers are
                    // submitted. With poolSize 2 the pool has 4 threads for 6 tasks, so 2 workers
                    // wait until a thread becomes free.
                    int allocatedThreads = state.poolSize;
                    if (allocatedThreads > 0) {
                        int i = 0;
                        do {
                            i++;
                            if (state.executor != null) {
                                if (!state.executor.isShutdown()) {
                                    state.executor.execute(new DirectoryScanner(context, targetThreads, state));
                                }
                            }
                        } while (i < allocatedThreads);
                    }

                    int allocatedThreads2 = state.poolSize * 2;
                    if (allocatedThreads2 > 0) {
                        int i = 0;
                        do {
                            i++;
                            if (state.executor != null) {
                                if (!state.executor.isShutdown()) {
                                    state.executor.execute(new ScanQueueWorker(state, dirCallback));
                                }
                            }
                        } while (i < allocatedThreads2);
                    }
                } catch (Throwable e) {
                }

                try {
                    if (state.executor != null) {
                        // shutdown() lets the queued tasks finish but accepts no new ones;
                        // awaitTermination then limits the whole walk to the full-scan timeout in
                        // milliseconds.
                        state.executor.shutdown();
                    }
                    long awaitMillis = AppContext.INSTANCE.getSettings().getFullScanTimeout();
                    boolean terminated = true;
                    if (state.executor != null) {
                        terminated = state.executor.awaitTermination(awaitMillis, TimeUnit.MILLISECONDS);
                    }

                    if (!terminated) {
                        if (state.executor != null) {
                            // On timeout, shutdownNow interrupts the running tasks and drops the
                            // queued ones, so the scan reports whatever it has collected so far.
                            state.executor.shutdownNow();
                        }
                    }
                    // interrupted stays true only if this thread was interrupted during
                    // awaitTermination.
                    interrupted = false;
                } catch (InterruptedException e) {
                    if (state.executor != null) {
                        state.executor.shutdownNow();
                    }
                }

                if (!interrupted && !state.active) {
                    boolean wasBusy = state.busy;
                }
                // These are reset whether the walk ended normally, timed out or was interrupted,
                // so the next scan of this type is not blocked.
                state.active = false;
                state.busy = false;
                state.state = 2;
            }

            try {
                // Waits at most 10 seconds for the index thread; if that time runs out or the wait
                // is interrupted, the scan still goes on to report.
                countDownLatch.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
            }

            // This single call triggers InternalCallback's copy into CacheRegistry and the
            // caller's onResult.
            callback.onResult(scanType, JunkCategory.FULL_SCAN, null, null);
        }

        @Override
        public Unit invoke() {
            runTask();
            return Unit.INSTANCE;
        }

        public static final void scanDirectory(
                app.indexer.MediaScanner analyseFileTask,
                InternalCallback internalCallback,
                ScanType scanType,
                app.clean.scan.ScanEntry scanDirInfo
        ) {
            // Called by the queue workers for each directory entry; a null result means nothing is
            // reported for that entry.
            ScanEntry scanItem = analyseFileTask.scanDirectory(scanDirInfo);
            if (scanItem != null) {
                // Mask 32 sets bit 5, which marks the sixth argument, the bundle, as taking its
                // default value.
                ScanCallbacks.onScanning$default(
                        internalCallback,
                        scanType,
                        JunkCategory.FULL_SCAN,
                        scanItem.fileCount,
                        scanItem.filePath,
                        scanItem.size,
                        null,
                        32,
                        null
                );
            }
        }
    }

    // Background task that reports the results of the file index scan
    public static final class FileIndexTask extends Lambda<Unit> implements Function0<Unit> {
        public final Context context;
        public final CountDownLatch latch;
        public final InternalCallback callback;
        public final ScanType scanType;

        public FileIndexTask(Context context, CountDownLatch countDownLatch, InternalCallback callback,
                ScanType scanType) {
            super(0);
            this.context = context;
            this.latch = countDownLatch;
            this.callback = callback;
            this.scanType = scanType;
        }

        public final void runTask() {
            // The scan runs on this thread, and each item it produces is forwarded as FULL_SCAN
            // progress.
            MediaScanner.fileIndexScanner.scan(
                    this.context,
                    (item) -> reportResult(callback, scanType, item)
            );
            // This runs only after scan returns; if scan throws, the latch is never released and
            // runTask waits the full 10 seconds.
            latch.countDown();
        }

        @Override
        public Unit invoke() {
            runTask();
            return Unit.INSTANCE;
        }

        public static final void reportResult(
                InternalCallback internalCallback,
                ScanType scanType,
                ScanEntry result
        ) {
            // Items without data are ignored rather than sent to the caller as empty progress.
            if (result != null) {
                ScanCallbacks.onScanning$default(
                        internalCallback,
                        scanType,
                        JunkCategory.FULL_SCAN,
                        result.fileCount,
                        result.filePath,
                        result.size,
                        null,
                        32,
                        null
                );
            }
        }
    }

    static {
        MediaScanner cleaner = new MediaScanner();
        INSTANCE = cleaner;
        scanStates = new ConcurrentHashMap<>();
        // Built once for the process and shared by every scan type.
        fileIndexScanner = new FileIndexScanner();
    }
}
