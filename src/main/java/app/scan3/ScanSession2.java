/*
 * Runs one junk scan at a time through a lazily created MediaScanner and passes its progress and
 * results to the caller's CleanCallback. startScan stores the callback, resets the session flags
 * and the ScanController, and then starts the scanner with scanCallbacks. scanCallbacks sends each
 * typed result to the controller and each found file straight to the callback. The controller is
 * built with two handlers: mergeFn regroups a CleanSession's nodes into JunkGroups in results, and
 * the finish handler reports those groups once. The finish handler then clears isScanning and
 * merged.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.scan.ScanController;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.scan.engine.MediaScanner;
import app.cache2.TypedScanResult;
import app.scan5.ScanHelperKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class ScanSession2 implements ScanCallback {
    public CleanCallback callback;
    public boolean finishNotified;
    public boolean isScanning;
    public boolean merged;
    public long startTime;
    /**
     * Groups from the most recent merge; mergeFn clears and refills this list, and the finish
     * handler hands it to the observer.
     */
    public ArrayList<JunkGroup> results = new ArrayList<>();
    public final Function2<Integer, CleanSession, Unit> mergeFn;
    public final ScanController scanController;
    public final ScanCallbacks scanCallbacks;
    /**
     * The scanner is created on the first startScan call, and the same instance serves every later
     * scan in this session.
     */
    public final Lazy<MediaScanner> scannerProvider = LazyKt.lazy(ScannerProvider2.INSTANCE);

    public ScanSession2() {
        final class MergeHandler extends Lambda implements Function2 {
            @Override
            public final Object invoke(Object obj, Object obj2) {
                ((Number) obj).intValue();
                CleanSession displayedResult = (CleanSession) obj2;
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                // Clearing first makes each merge replace the previous groups instead of adding to
                // them.
                ScanSession2.this.results.clear();
                ArrayList arrayList = ScanSession2.this.results;
                TreeMap treeMap = new TreeMap();
                Iterator it = displayedResult.getNodes().iterator();
                while (it.hasNext()) {
                    JunkNode junkNode = (JunkNode) it.next();
                    String abbrev = junkNode.getDescription();
                    // Nodes with a null or empty description are skipped entirely, so their size
                    // and count never reach any group.
                    if (!TextUtils.isEmpty(abbrev)) {
                        Intrinsics.checkNotNull(abbrev);
                        int sortOrder = junkNode.getSortOrder();
                        Intrinsics.checkNotNullParameter(abbrev, "abbrev");
                        // Sort orders 0, 1 and 2 are merged into one group
                        String key = abbrev + '_' + ((sortOrder == 0 || sortOrder == 1 || sortOrder == 2) ? 0 : sortOrder);
                        // For example, description "cache" with sort order 1 gives key "cache_0",
                        // the same key as order 2, while order 5 gives "cache_5". The TreeMap
                        // keeps keys in string order, so the groups come out sorted by key.
                        JunkGroup group = (JunkGroup) treeMap.get(key);
                        // A new group takes its sort order from the first node seen for its key,
                        // so a group merged from orders 0 to 2 keeps whichever of those orders
                        // arrived first.
                        if (group == null) {
                            group = new JunkGroup();
                            group.setSortOrder(junkNode.getSortOrder());
                            group.setKey(abbrev);
                            group.setDescription(abbrev);
                            group.setItems(new ArrayList());
                            treeMap.put(key, group);
                        }
                        // Sizes and counts add up across every node that shares a key; nodes of
                        // 100 and 250 bytes give a group total of 350.
                        group.setTotalSize(group.getTotalSize() + junkNode.getSize());
                        group.setCount(group.getCount() + junkNode.getCount());
                        // Children are appended in node order, and a node with no children still
                        // adds to the size and count.
                        if (junkNode.getChildren() != null) {
                            ArrayList items = group.getItems();
                            Intrinsics.checkNotNull(items);
                            ArrayList children = junkNode.getChildren();
                            Intrinsics.checkNotNull(children);
                            items.addAll(children);
                        }
                    }
                }
                arrayList.addAll(new ArrayList(treeMap.values()));
                return Unit.INSTANCE;
            }

            public MergeHandler() {
                super(2);
            }
        }

        this.mergeFn = new MergeHandler();
        final class FinishHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p0) {
                ScanType type = (ScanType) p0;
                Intrinsics.checkNotNullParameter(type, "scanType");
                ScanSession2 scanSession2 = ScanSession2.this;
                // This flag limits the report to at most one per scan; startScan clears it again.
                if (!scanSession2.finishNotified) {
                    scanSession2.finishNotified = true;
                    SystemClock.elapsedRealtime();
                    long startTime = scanSession2.startTime;
                    // Only a callback that is also a ScanObserver receives the final groups. With
                    // any other callback nothing is reported, but the flags below are still reset.
                    ScanObserver observer = scanSession2.callback instanceof ScanObserver ? (ScanObserver) scanSession2.callback : null;
                    if (observer != null) {
                        observer.onResult(type, scanSession2.results, scanSession2.merged);
                    }
                    scanSession2.isScanning = false;
                    scanSession2.merged = false;
                }
                return Unit.INSTANCE;
            }

            public FinishHandler() {
                super(1);
            }
        }

        FinishHandler finishHandler = new FinishHandler();
        // The controller holds both handlers, so merging and finishing happen only when it invokes
        // them.
        this.scanController = new ScanController(this.mergeFn, finishHandler);
        this.scanCallbacks = new ScanCallbacks() {
            @Override
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult scanResult, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                ScanSession2 scanSession2 = ScanSession2.this;
                // Each typed result goes to the controller together with the callback and merged
                // flag as they are when the result arrives.
                scanSession2.scanController.dispatch(scanType, internalScanType, scanResult, scanSession2.callback, scanSession2.merged, bundle);
            }

            @Override
            public void onScanning(ScanType scanType, JunkCategory internalScanType, int riskLevel, String filePath, long size, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(filePath, "scanPath");
                // Progress bypasses the controller and goes straight to the callback; if no
                // callback is set, it is dropped.
                CleanCallback cleanCallback = ScanSession2.this.callback;
                if (cleanCallback != null) {
                    cleanCallback.onFileFound(scanType, filePath, size, bundle);
                }
            }
        };
    }

    @Override
    public void setCallback(CleanCallback cleanCallback) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The same flag is returned for every scan type, because one session tracks a single scan.
        return isScanning;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback cleanCallback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All state is reset before the scanner starts, so callbacks from this run never see flags
        // or controller state left from an earlier run.
        callback = cleanCallback;
        isScanning = true;
        merged = false;
        finishNotified = false;
        scanController.reset();
        startTime = SystemClock.elapsedRealtime();
        ((MediaScanner) scannerProvider.getValue()).scan(scanType, scanCallbacks);
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> list, CleanListener cleanListener) {
        ScanHelperKt.checkCallbackArgs(this, cleanListener);
    }
}
