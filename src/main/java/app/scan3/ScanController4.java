/*
 * Runs a junk scan of a given type and turns its results into named groups for a CleanCallback.
 * startScan stores the callback, resets the flags and the ScanController, records a start time,
 * then lazily fetches the MediaScanner and hands it the anonymous callbacks. Those callbacks
 * forward each found file straight to the CleanCallback and pass each typed result to
 * ScanController.dispatch. The ScanController is built with two functions: GroupItems rebuilds the
 * shared groups list from a CleanSession, and FinishFn reports that list to the callback once per
 * scan. FinishFn then clears the scanning and partial flags.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.scan.engine.MediaScanner;
import app.scan.ScanController;
import app.scan5.ScanHelperKt;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanController4 implements ScanCallback {
    /**
     * These callbacks read cleanCallback and isPartial at call time, so the values set in
     * startScan apply to every event of that scan.
     */
    public final ScanCallbacks callbacks;
    public CleanCallback cleanCallback;
    public final Function2<Integer, CleanSession, Unit> groupFn;
    /**
     * Passed to dispatch and to onResult, and reset to false both when a scan starts and after the
     * finish report.
     */
    public boolean isPartial;
    public boolean isScanning;
    public final ScanController scanner;
    /**
     * Built from ControllerProvider, so the service locator is first read when startScan first
     * runs, not when this controller is constructed.
     */
    public final Lazy scannerLazy;

    /**
     * GroupItems refills this same list instance in place, and FinishFn passes that instance to
     * onResult.
     */
    public ArrayList<JunkGroup> groups = new ArrayList<>();
    /**
     * Guards FinishFn so only the first finish after startScan reports; startScan sets it back to
     * false.
     */
    public boolean finishedOnce;
    public long startTime;

    final class GroupItems extends Lambda<Unit> implements Function2<Integer, CleanSession, Unit> {
        GroupItems() {
            super(2);
        }

        @Override
        public Unit invoke(Integer p1, CleanSession p2) {
            invoke(p1.intValue(), p2);
            return Unit.INSTANCE;
        }

        public final void invoke(int i, CleanSession displayedResult) {
            Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
            // Clearing first makes each call replace the previous grouping rather than add to it.
            ScanController4.this.groups.clear();
            ArrayList<JunkGroup> arrayList = ScanController4.this.groups;
            // A TreeMap keeps groups in key order, so for example "Cache_3" comes before "Logs_0"
            // in the final list.
            TreeMap treeMap = new TreeMap();
            for (JunkNode junkNode : displayedResult.getNodes()) {
                String name = junkNode.getDescription();
                // Nodes with a null or empty description are skipped and add nothing to any
                // group's size or count.
                if (!TextUtils.isEmpty(name)) {
                    Intrinsics.checkNotNull(name);
                    int type = junkNode.getType();
                    Intrinsics.checkNotNullParameter(name, "abbrev");
                    // Types 0 to 2 share one group per name
                    if (type == 0 || type == 1 || type == 2) {
                        type = 0;
                    }
                    // Description "Cache" with type 1 gives key "Cache_0", the same group as types
                    // 0 and 2, while type 5 gives its own "Cache_5" group.
                    String str = name + "_" + type;
                    JunkGroup junkGroup = (JunkGroup) treeMap.get(str);
                    if (junkGroup == null) {
                        junkGroup = new JunkGroup();
                        // Sort order comes from the node that creates the group, so a merged 0–2
                        // group keeps that node's original type rather than 0.
                        junkGroup.setSortOrder(junkNode.getType());
                        junkGroup.setKey(name);
                        junkGroup.setDescription(name);
                        junkGroup.setItems(new ArrayList<>());
                        treeMap.put(str, junkGroup);
                    }
                    // Sizes and counts add up over every node with the same key, e.g. nodes of 100
                    // and 250 bytes give a total of 350.
                    junkGroup.setTotalSize(junkGroup.getTotalSize() + junkNode.getSize());
                    junkGroup.setCount(junkGroup.getCount() + junkNode.getCount());
                    // Children are appended without removing duplicates; a node with no children
                    // adds only its size and count.
                    if (junkNode.getChildren() != null) {
                        ArrayList<JunkNode> items = junkGroup.getItems();
                        Intrinsics.checkNotNull(items);
                        ArrayList<JunkNode> children = junkNode.getChildren();
                        Intrinsics.checkNotNull(children);
                        items.addAll(children);
                    }
                }
            }
            // Appends the groups in key order to the list cleared above.
            arrayList.addAll(new ArrayList(treeMap.values()));
        }
    }

    final class FinishFn extends Lambda<Unit> implements Function1<ScanType, Unit> {
        FinishFn() {
            super(1);
        }

        @Override
        public Unit invoke(ScanType scanType) {
            finish(scanType);
            return Unit.INSTANCE;
        }

        public final void finish(ScanType scanType) {
            ScanObserver scanObserver;
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            if (!ScanController4.this.finishedOnce) {
                ScanController4.this.finishedOnce = true;
                SystemClock.elapsedRealtime();
                long startedAt = ScanController4.this.startTime;
                CleanCallback cleanCallback = ScanController4.this.cleanCallback;
                // Only a ScanObserver gets onResult; a null or other callback gets no report, but
                // the flags below are still cleared.
                if (cleanCallback instanceof ScanObserver) {
                    scanObserver = (ScanObserver) cleanCallback;
                } else {
                    scanObserver = null;
                }
                if (scanObserver != null) {
                    scanObserver.onResult(scanType, ScanController4.this.groups, ScanController4.this.isPartial);
                }
                // After this, isScanning returns false until the next startScan.
                ScanController4.this.isScanning = false;
                ScanController4.this.isPartial = false;
            }
        }
    }

    public ScanController4() {
        GroupItems groupItems = new GroupItems();
        this.groupFn = groupItems;
        this.scannerLazy = LazyKt.lazy(ControllerProvider.INSTANCE);
        // The grouping and finishing functions go to the ScanController, which also receives every
        // result through dispatch below.
        this.scanner = new ScanController(groupItems, new FinishFn());
        this.callbacks = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, JunkCategory internalScanType, int i, String scanPath, long size, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback cleanCallback = ScanController4.this.cleanCallback;
                if (cleanCallback != null) {
                    cleanCallback.onFileFound(scanType, scanPath, size, bundle);
                }
            }

            @Override
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // Hands over the current callback and partial flag along with the result for the
                // ScanController to process.
                ScanController4.this.scanner.dispatch(scanType, internalScanType, result, ScanController4.this.cleanCallback, ScanController4.this.isPartial, bundle);
            }
        };
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> arrayList, CleanListener cleanListener) {
        ScanHelperKt.checkCallbackArgs(this, cleanListener);
    }

    @Override
    public void setCallback(CleanCallback observer) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scan type is only null-checked; one flag covers every type.
        return this.isScanning;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback cleanCallback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All state is reset before the scan begins, so any callback arriving during the scan sees
        // fresh flags, and clearing finishedOnce lets this scan's finish report.
        this.cleanCallback = cleanCallback;
        this.isScanning = true;
        this.isPartial = false;
        this.finishedOnce = false;
        this.scanner.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ((MediaScanner) this.scannerLazy.getValue()).scan(scanType, this.callbacks);
    }
}
