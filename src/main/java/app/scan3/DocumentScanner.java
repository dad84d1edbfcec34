/*
 * Runs a document scan on a shared media scanner and turns its result into one junk group for the
 * caller. startScan resets the completed and scanning flags and the start time, then passes an
 * anonymous callback to the scanner. That callback forwards each found file to the listener and
 * handles the final result: it caches it unless it came from the cache, drops ".zip" entries,
 * builds nodes under a shared lock and reports a single group. isScanning reads the scanning flag,
 * which within this class is cleared only when a result arrives.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;

import app.cache2.ScanEntry;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.scan.engine.MediaScanner;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.cleaner.scan.ServiceLocator2;
import app.scan5.ScanHelperKt;
import app.cleaner.scan.LockHolder;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.junk.model.CleanBundles;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import kotlin.jvm.internal.Intrinsics;

public final class DocumentScanner implements ScanCallback {
    /**
     * Passed to ScanObserver.onResult as the completion flag; startScan resets it to false.
     */
    public boolean completed;
    public boolean scanning;
    /**
     * Elapsed-realtime timestamp taken when startScan runs, read back in onResult.
     */
    public long startTime;

    @Override
    public void setCallback(CleanCallback listener) {
        // Only checks its own receiver; the listener is not stored, so callbacks go only to the
        // listener given to startScan.
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The same flag is returned whatever scan type is asked about.
        return this.scanning;
    }

    @Override
    public void startScan(ScanType scanType, final CleanCallback listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ScanCallbacks callbacks = new ScanCallbacks() {

            @Override
            public void onScanning(ScanType scanType, JunkCategory internalScanType, int fileCount, String scanPath, long size, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback cleanCallback = listener;
                if (cleanCallback != null) {
                    cleanCallback.onFileFound(scanType, scanPath, size, bundle);
                }
            }

            @Override
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult typedScanResult, Bundle bundle) {
                ArrayList entries;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // A result is cached only when it is non-null and the bundle does not mark it as
                // coming from the cache, so cached results are not written back.
                if (!(typedScanResult == null || CleanBundles.Companion.isFromCache(bundle))) {
                    ScanResultCache.INSTANCE.put(typedScanResult.scanType, typedScanResult);
                }
                Iterable items;
                if (typedScanResult != null && (items = typedScanResult.items) != null) {
                    ArrayList destination = new ArrayList();
                    for (Object element : items) {
                        // The match is case-sensitive, so "a.zip" is dropped but "a.ZIP" is kept.
                        if (!kotlin.text.StringsKt.endsWith(((ScanEntry) element).filePath, ".zip", false)) {
                            destination.add(element);
                        }
                    }
                    entries = destination;
                } else {
                    // A null result or null item list leaves entries null, which yields an empty
                    // group with zero size.
                    entries = null;
                }
                // Nodes are built under the shared node lock, as in ScanResultCollector.
                CleanSession session = new CleanSession();
                // The session is filled while holding LockHolder.lock, so node building does not
                // interleave with other code using that lock.
                synchronized (LockHolder.lock) {
                session.setType(1015);
                if (entries != null) {
                    for (ScanEntry e : (ArrayList<ScanEntry>) entries) {
                        // Entries for which fromEntry returns null are skipped and add nothing to
                        // size or summary.
                        JunkNode node = JunkNode.Companion.fromEntry(JunkNode.TYPE_APK, e, null, 2, null);
                        if (node != null) {
                            session.setTotalSize(session.getTotalSize() + node.getSize());
                            // Paths are appended with no separator, so "/a" then "/b" add "/a/b".
                            session.setSummary(session.getSummary() + node.getPath());
                            session.getItems().add(node);
                        }
                    }
                }
                }
                JunkGroup group = new JunkGroup();
                group.setTitle("str_res_alis_document");
                group.setDescription("str_res_alis_document");
                group.setSortOrder(session.getLimit());
                group.setItems(session.getItems());
                // The selected size is set to the full total, the same value as the total size.
                group.setSelectedSize(session.getTotalSize());
                group.setTotalSize(session.getTotalSize());
                group.setSummary(session.getSummary());
                SystemClock.elapsedRealtime();
                long scanDurationMs = DocumentScanner.this.startTime;
                CleanCallback cleanCallback = listener;
                if (cleanCallback != null) {
                    // The group goes to onGroupFound first; observer listeners then also get it in
                    // a one-element list.
                    cleanCallback.onGroupFound(scanType, group.getId(), group);
                }
                CleanCallback cleanCallback2 = listener;
                if (cleanCallback2 instanceof ScanObserver) {
                    JunkGroup[] junkGroupArr = new JunkGroup[1];
                    junkGroupArr[0] = group;
                    ((ScanObserver) cleanCallback2).onResult(scanType, kotlin.collections.CollectionsKt.arrayListOf(junkGroupArr), DocumentScanner.this.completed);
                }
                // The flag is cleared only after both listener calls return.
                DocumentScanner.this.scanning = false;
            }
        };
        // The flags and the timer are reset before the callbacks are handed to the scanner, so the
        // clearing done in onResult comes after this reset.
        this.completed = false;
        this.scanning = true;
        this.startTime = SystemClock.elapsedRealtime();
        ((MediaScanner) ServiceLocator2.documentScanner.getValue()).scan(scanType, callbacks);
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> categories, CleanListener listener) {
        // Only the arguments are checked; the categories are not merged here.
        ScanHelperKt.checkCallbackArgs(this, listener);
    }
}
