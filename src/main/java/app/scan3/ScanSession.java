package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.scan5.ScanHelperKt;
import app.scan.ScanController;
import app.scan.engine.MediaScanner;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.TreeMap;

/**
 * ScanSession — controller responsible for coordinating a scan operation.
 * - Holds scanning state and per-scan temporary storage
 * - Subscribes to the MediaScanner and forwards results to the ScanController
 *   which performs merging/finishing logic.
 * - Notifies the attached CleanCallback with progress and completion events
 */
public final class ScanSession implements ScanCallback {
    /**
     * Track if a scan is currently running
     */
    public boolean scanning;

    /**
     * Passed on to the collector and the observer; reset at every start and finish
     */
    public boolean resultsReady;

    /**
     * Receives scan progress and completion callbacks
     */
    public CleanCallback listener;

    /**
     * Final grouped results created by the merge lambda
     */
    public ArrayList<JunkGroup> groups = new ArrayList<>();

    /**
     * Indicates whether onScanComplete was already dispatched to the listener for the current run
     */
    public boolean finished;

    /**
     * Lazy engine instance — obtained from ServiceLocator2
     */
    public final Lazy scanner = LazyKt.lazy(ScannerProvider.INSTANCE);

    /**
     * Bookkeeping for elapsed time
     */
    public long startTime;

    /**
     * Controller responsible for collecting emissions from the engine and maintaining aggregated state.
     * - The merge lambda builds the grouped/aggregated output (JunkGroup list)
     * - The finish lambda marks the ScanSession finished and notifies the observer
     */
    public final ScanController resultsCollector;

    /**
     * Callbacks handed to the engine.
     * - onScanning forwards file-level progress to the external listener
     * - onScanCompleted forwards scan results into the internal collector
     */
    public final ScanCallbacks callbacks = new ScanCallbacks() {
        @Override
        public void onScanning(ScanType scanType, JunkCategory category, int unused, String message, long bytes, Bundle extras) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(category, "internalScanType");
            Intrinsics.checkNotNullParameter(message, "scanPath");

            // The listener is read on each callback, so progress goes to the callback of the
            // latest start. When it is null, progress is dropped.
            CleanCallback cb = ScanSession.this.listener;
            if (cb != null) {
                cb.onFileFound(scanType, message, bytes, extras);
            }
        }

        @Override
        public void onResult(ScanType scanType, JunkCategory category, TypedScanResult result, Bundle extras) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(category, "internalScanType");

            // The collector gets the value resultsReady has at this moment, which start sets to
            // false.
            ScanSession.this.resultsCollector.dispatch(
                    scanType,
                    category,
                    result,
                    ScanSession.this.listener,
                    ScanSession.this.resultsReady,
                    extras
            );
        }
    };

    /**
     * Merge function provided to ScanController to aggregate results.
     * Produces JunkGroup aggregates keyed by node name and kind (kinds 0, 1 and 2 share a group)
     * and collects the child nodes into the group's items.
     */
    public final Function2<Integer, CleanSession, Unit> mergeFn = new MergeHandler();

    /**
     * Finish-lambda invoked by ScanController when the engine reports completion
     * It uses the final list of JunkGroup (already assembled by the merge lambda)
     */
    private final class FinishHandler extends Lambda implements Function1 {
        public FinishHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object scanTypeObj) {
            ScanType scanType = (ScanType) scanTypeObj;
            Intrinsics.checkNotNullParameter(scanType, "scanType");

            // If we already have finished, ignore duplicates
            if (!ScanSession.this.finished) {
                ScanSession.this.finished = true;

                SystemClock.elapsedRealtime();

                // Notify the external listener with completion event, if it is an observer
                CleanCallback cb = ScanSession.this.listener;
                // Completion reaches the listener only if it also implements ScanObserver. A plain
                // CleanCallback gets progress events but no completion.
                ScanObserver observer = cb instanceof ScanObserver ? (ScanObserver) cb : null;
                if (observer != null) {
                    observer.onResult(
                            scanType,
                            ScanSession.this.groups,
                            ScanSession.this.resultsReady
                    );
                }

                // Clear state to be ready for the next scan
                ScanSession.this.scanning = false;
                ScanSession.this.resultsReady = false;
            }

            return Unit.INSTANCE;
        }
    };

    /**
     * Public API: begin a scan.
     */
    @Override
    public void startScan(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");

        // Register the listener, initialize bookkeeping
        this.listener = callback;
        this.scanning = true;
        this.resultsReady = false;
        // finished must be cleared before the engine starts, or the finish handler would drop this
        // run's completion.
        this.finished = false;

        // Reset collector for a fresh scan.
        this.resultsCollector.reset();

        // Record start time and kick off engine
        this.startTime = SystemClock.elapsedRealtime();
        // The engine is resolved on the first start, not when the session is built.
        MediaScanner engine = (MediaScanner) this.scanner.getValue();
        engine.scan(scanType, this.callbacks);
    }

    public ScanSession() {
        // the collector uses the merge and finish lambdas
        FinishHandler finishFn = new FinishHandler();
        // mergeFn is a field initializer, so it has already run when the constructor body starts
        // and is non-null here. finishFn is created in the body because no field holds it.
        this.resultsCollector = new ScanController(mergeFn, finishFn);
    }

    // Merge implementation:
    public final class MergeHandler extends Lambda implements Function2 {
        public MergeHandler() {
            super(2);
        }

        @Override
        public Object invoke(Object p1, Object p2) {
            int seq = ((Number) p1).intValue();
            CleanSession session = (CleanSession) p2;
            Intrinsics.checkNotNullParameter(session, "displayedResult");

            // Each merge rebuilds groups from the whole session instead of appending, so repeated
            // merges never duplicate groups. out is the same list, not a copy.
            ScanSession.this.groups.clear();
            ArrayList<JunkGroup> out = ScanSession.this.groups;

            TreeMap<String, JunkGroup> map = new TreeMap<>();

            for (JunkNode node : session.getNodes()) {
                String relative = node.getTitle();
                // A node with a null or empty name is skipped entirely, so its sizes and children
                // count toward no group.
                if (!TextUtils.isEmpty(relative)) {
                    Intrinsics.checkNotNull(relative);
                    int kind = node.getCategory();
                    Intrinsics.checkNotNullParameter(relative, "abbrev");
                    int categoryKey = kind;

                    // Kinds 0, 1 and 2 collapse to one key. A node named "cache" with kind 1 gets
                    // key "cache_0", and so does kind 2. Kind 5 gets "cache_5", a separate group.
                    if (kind == 0 || kind == 1 || kind == 2) {
                        categoryKey = 0;
                    }

                    String tmpGroupKey = relative + "_" + categoryKey;
                    JunkGroup group = map.get(tmpGroupKey);

                    if (group == null) {
                        group = new JunkGroup();
                        // The sort order is the kind of the first node that creates the group. A
                        // collapsed 0/1/2 group can therefore carry 1 or 2, not 0.
                        group.setSortOrder(node.getCategory());
                        group.setTitle(relative);
                        group.setKey(relative);
                        ArrayList<JunkNode> items = new ArrayList<>();
                        group.setItems(items);
                        map.put(tmpGroupKey, group);
                    }

                    // Sizes add up across every node with the same key. Nodes of 100 and 250 give
                    // a group total of 350.
                    group.setSelectedSize(group.getSelectedSize() +(node.getSelectedSize()));
                    group.setTotalSize(group.getTotalSize() + (node.getTotalSize()));

                    // A node without children still adds its sizes but contributes no items.
                    if (node.getChildren() != null) {
                        ArrayList existing = group.getItems();
                        Intrinsics.checkNotNull(existing);
                        ArrayList<JunkNode> childNodes = node.getChildren();
                        Intrinsics.checkNotNull(childNodes);
                        existing.addAll(childNodes);
                    }
                }
            }

            // The groups come out in TreeMap key order, so "cache_0" comes before "cache_5".
            out.addAll(new ArrayList<>(map.values()));
            return Unit.INSTANCE;
        }
    }

    @Override
    public void setCallback(CleanCallback cb) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // One flag serves every scan type, so scanType does not affect the answer.
        return this.scanning;
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> nodes, CleanListener callback) {
        ScanHelperKt.checkCallbackArgs(this, callback);
    }
}
