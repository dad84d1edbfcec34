/*
 * Runs one media scan and turns its results into grouped junk for the caller's callback. startScan
 * stores the callback, resets the flags and the dispatcher, then starts the lazily created scanner
 * with scanCallbacks. Progress goes straight to the callback as found files, while each result
 * goes to the dispatcher, which was built with resultMapper and finishHandler. resultMapper
 * rebuilds the shared groups list from a session's nodes; finishHandler runs once per scan, hands
 * groups to a ScanObserver callback and clears scanning.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.scan5.ScanHelperKt;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.scan.engine.MediaScanner;
import app.scan.ScanController;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import java.util.ArrayList;
import java.util.TreeMap;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs a media scan and groups the scanned junk by abbreviation and type.
 */
public final class ScanController8 implements ScanCallback {
    /**
     * Replaced on each startScan; when it is null, progress is dropped.
     */
    public CleanCallback cleanCallback;
    /**
     * The scanner is fetched from the service locator only on the first getValue, which startScan
     * makes.
     */
    public final Lazy scannerLazy =
            LazyKt.lazy(MediaScannerSupplier.INSTANCE);
    /**
     * Declared before dispatcher because field initializers run in order; placed below it, the
     * dispatcher would receive null.
     */
    public final Function2<Integer, CleanSession, Unit> resultMapper = resultMapper();
    public final ScanController dispatcher = new ScanController(
            resultMapper,
            finishHandler()
    );

    public long startTime;
    /**
     * True from startScan until finishHandler runs.
     */
    public boolean scanning;
    /**
     * Makes the finish handling run at most once per scan; startScan clears it.
     */
    public boolean finishing;
    /**
     * Cleared by startScan and finishHandler, and passed as-is to the dispatcher and the observer.
     */
    public boolean reported;
    /**
     * The same list object is handed to the observer, so a later resultMapper call changes what
     * the observer holds.
     */
    public ArrayList<JunkGroup> groups = new ArrayList<>();

    public final ScanCallbacks scanCallbacks = new ScanCallbacks() {
        @Override
        public void onScanning(
                ScanType scanType,
                JunkCategory internalScanType,
                int progress,
                String path,
                long fileCount,
                Bundle extras
        ) {
            // Each check throws at once, naming the parameter, if the scanner passes null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "scanPath");
            // Read into a local so the null check and the call use one value even if startScan
            // replaces the field.
            CleanCallback callback = cleanCallback;
            if (callback != null) {
                callback.onFileFound(scanType, path, fileCount, extras);
            }
        }

        @Override
        public void onResult(
                ScanType scanType,
                JunkCategory internalScanType,
                TypedScanResult result,
                Bundle extras
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            // The callback and reported flag are passed as they are at this moment.
            dispatcher.dispatch(
                    scanType,
                    internalScanType,
                    result,
                    cleanCallback,
                    reported,
                    extras
            );
        }
    };

    @Override
    public void startScan(ScanType scanType, CleanCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Callback and flags are set before the scan starts, because the scanner may call back
        // during scan.
        cleanCallback = callback;
        scanning = true;
        finishing = false;
        reported = false;
        dispatcher.reset();
        startTime = SystemClock.elapsedRealtime();
        ((MediaScanner) scannerLazy.getValue()).scan(scanType, scanCallbacks);
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The type is checked for null but not used; one flag covers every type.
        return scanning;
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> resultNodes, CleanListener listener) {
        ScanHelperKt.checkCallbackArgs(this, listener);
    }

    private Function2<Integer, CleanSession, Unit> resultMapper() {
        return (scanner, displayedResult) -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
            // Each call rebuilds the groups from the whole session, so old groups are dropped
            // first.
            groups.clear();
            // One group per abbreviation and type; types 0, 1 and 2 share a group.
            TreeMap<String, JunkGroup> grouped = new TreeMap<>();
            for (JunkNode node : displayedResult.getNodes()) {
                String abbrev = node.getAbbreviation();
                // Nodes with a null or empty abbreviation are left out of every group.
                if (TextUtils.isEmpty(abbrev)) {
                    continue;
                }
                int type = node.getType();
                if (type == 0 || type == 1 || type == 2) {
                    type = 0;
                }
                // For abbreviation "AB", type 1 gives key "AB_0" and type 3 gives "AB_3".
                String key = abbrev + "_" + type;
                JunkGroup group = grouped.get(key);
                if (group == null) {
                    group = new JunkGroup();
                    // The group takes the raw type of its first node, so an "AB_0" group may carry
                    // 0, 1 or 2.
                    group.setType(node.getType());
                    group.setTitle(abbrev);
                    group.setAbbreviation(abbrev);
                    group.setChildren(new ArrayList<>());
                    grouped.put(key, group);
                }
                // Size and file count are summed over every node sharing the key.
                group.setSize(group.getSize() + node.getSize());
                group.setFileCount(group.getFileCount() + node.getFileCount());
                // Nodes without children still add their size and count.
                if (node.getChildren() != null) {
                    group.getChildren().addAll(node.getChildren());
                }
            }
            groups.addAll(new ArrayList<>(grouped.values()));
            return Unit.INSTANCE;
        };
    }

    private Function1<ScanType, Unit> finishHandler() {
        return scanType -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scanType, "scanType");
            // A second finish for the same scan returns without calling the observer again.
            if (finishing) {
                return Unit.INSTANCE;
            }
            finishing = true;
            SystemClock.elapsedRealtime();
            long elapsed = startTime;
            // Only a callback that is also a ScanObserver receives the final groups.
            ScanObserver observer = cleanCallback instanceof ScanObserver ? (ScanObserver) cleanCallback : null;
            if (observer != null) {
                observer.onResult(scanType, groups, reported);
            }
            // Cleared after the observer call, so isScanning stays true while the observer runs.
            scanning = false;
            reported = false;
            return Unit.INSTANCE;
        };
    }

    @Override
    public void setCallback(CleanCallback listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this, "this");
    }
}
