/*
 * Runs an audio scan through the MediaScanner held by ServiceLocator2 and reports to a
 * CleanCallback. Each file is forwarded as the scanner reaches it, and the final result becomes a
 * single JunkGroup. startScan clears cancelled and sets running, which isScanning reports. running
 * goes back to false only when onResult finishes. Result entries become JunkNodes while
 * LockHolder.lock is held, and their sizes are summed into a CleanSession that then fills the
 * group.
 */
package app.scan3;

import android.os.Bundle;
import app.cache2.ScanEntry;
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
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AudioScanner implements ScanCallback {
    /**
     * Reset to false by each startScan, then passed to the observer's onResult as its third
     * argument.
     */
    public boolean cancelled;
    /**
     * True from startScan until the scanner's onResult callback has run to its end.
     */
    public boolean running;

    @Override
    public void setCallback(CleanCallback callback) {
        // The callback is passed to start() instead of being kept here.
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // scanType is only null-checked, so one flag answers for every scan type.
        return this.running;
    }

    @Override
    public void startScan(ScanType scanType, final CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.cancelled = false;
        this.running = true;
        ((MediaScanner) ServiceLocator2.audioScanner.getValue()).scan(scanType, new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, JunkCategory internalScanType, int i, String scanPath, long size, Bundle metadata) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                // A null callback is allowed; found files are then not reported anywhere.
                CleanCallback cleanCallback = callback;
                if (cleanCallback != null) {
                    cleanCallback.onFileFound(scanType, scanPath, size, metadata);
                }
            }

            @Override
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle metadata) {
                Iterable iterable;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                CleanSession session = new CleanSession();
                // Nodes are built under the shared node lock, as in ScanResultCollector.
                synchronized (LockHolder.lock) {
                session.setLimit(1009);
                // A null result or a null items list leaves the session empty, so the group still
                // goes out with zero sizes.
                if (result == null) {
                    iterable = null;
                } else {
                    iterable = result.items;
                }
                if (iterable != null) {
                    for (ScanEntry item : (Iterable<ScanEntry>) iterable) {
                        // 2 is the default-argument mask for the omitted parameter
                        JunkNode junkNode = JunkNode.Companion.fromEntry(JunkNode.type, item, null, 2, null);
                        // Entries that fromEntry returns as null are skipped and add nothing to
                        // either total.
                        if (junkNode != null) {
                            // Total and selected sizes are summed separately: nodes of 10 and 20
                            // bytes with 5 and 0 selected give a total of 30 and a selected size
                            // of 5.
                            session.setTotalSize(session.getTotalSize() + junkNode.getSize());
                            session.setSelectedSize(session.getSelectedSize() + junkNode.getSelectedSize());
                            session.getNodes().add(junkNode);
                        }
                    }
                }
                }
                JunkGroup group = new JunkGroup();
                group.setTitle("str_res_alis_audio");
                group.setKey("str_res_alis_audio");
                // The session limit set above, 1009, becomes the group's sort order.
                group.setSortOrder(session.getLimit());
                group.setItems(session.getNodes());
                group.setSelectedSize(session.getSelectedSize());
                group.setTotal(session.getTotalSize());
                CleanCallback cleanCallback = callback;
                if (cleanCallback != null) {
                    cleanCallback.onGroupFound(scanType, group.getId(), group);
                }
                CleanCallback cleanCallback2 = callback;
                ScanObserver scanObserver = null;
                // Only a callback that also implements ScanObserver receives the list, and that
                // list holds just this one group.
                if (cleanCallback2 instanceof ScanObserver) {
                    scanObserver = (ScanObserver) cleanCallback2;
                }
                if (scanObserver != null) {
                    scanObserver.onResult(scanType,
                            kotlin.collections.CollectionsKt.arrayListOf(new JunkGroup[]{group}),
                            AudioScanner.this.cancelled);
                }
                // Cleared last, so isScanning stays true while the callbacks above run.
                AudioScanner.this.running = false;
            }
        });
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> array, CleanListener listener) {
        ScanHelperKt.checkCallbackArgs(this, listener);
    }
}
