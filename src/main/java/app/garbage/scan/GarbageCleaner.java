/*
 * Starts deletion of a list of junk nodes and fans the completion result out to every listener
 * queued on this cleaner. Each call to add queues its listener under a lock on the shared, lazily
 * created list, then hands the nodes to cleanNodes. When any clean finishes, its callback drains
 * the whole queue, so listeners queued by overlapping calls all receive that run's deleted total
 * and are then removed. Per-file deletion events are only logged.
 */
package app.garbage.scan;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.clean.model.CleanListener;
import app.clean.junk.model.JunkNode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class GarbageCleaner {
    /**
     * Created on first use in SYNCHRONIZED mode, so concurrent first calls share one list; the
     * list itself is guarded by synchronizing on it.
     */
    public final Lazy listeners$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ArrayListProvider.INSTANCE);
    public final List<CleanupListener> getListeners() {
        return (List) this.listeners$delegate.getValue();
    }
    public final void add(Context context, long garbageSizeScanned, ArrayList<JunkNode> garbageList, final CleanupListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(garbageList, "garbageList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        Log.i("GarbageCleaner", "(" + this + ") cleanup: garbageSizeScanned=" + garbageSizeScanned + ", garbageList=" + garbageList);
        // The listener is queued before the clean starts, so a clean that completes at once still
        // finds it.
        synchronized (getListeners()) {
            getListeners().add(listener);
        }
        app.clean.junk.AppContext.Cipher2.cleanNodes(garbageList, new CleanListener() {
            @Override // app.clean.model.CleanListener
            public void onCleanFinished(long deleteTotalSize, boolean isCanceled) {
                Log.i("GarbageCleaner", "(" + GarbageCleaner.this + ") onCleanupFinish: garbageSizeScanned=" + garbageSizeScanned + ", deleteTotalSize=" + deleteTotalSize + ", isCanceled=" + isCanceled);
                synchronized (GarbageCleaner.this.getListeners()) {
                    Iterator iterator = GarbageCleaner.this.getListeners().iterator();
                    // Each listener is removed right after it is called, so a listener fires at
                    // most once even when several cleans overlap.
                    while (iterator.hasNext()) {
                        ((CleanupListener) iterator.next()).add(deleteTotalSize);
                        iterator.remove();
                    }
                    Unit unit = Unit.INSTANCE;
                }
            }

            @Override // app.clean.model.CleanListener
            public void onFilesDeleted(List<String> filePaths, long totalSize) {
                Intrinsics.checkNotNullParameter(filePaths, "filePaths");
                Log.i("GarbageCleaner", "(" + GarbageCleaner.this + ") onDeletedFiles: garbageSizeScanned=" + garbageSizeScanned + ", filePaths=" + CollectionsKt.joinToString(filePaths, ",", "", "", -1, "...", null) + ", totalSize=" + totalSize);
            }
        });
    }
}
