/*
 * Runs a scan through a lazily fetched media scanner and turns its results into junk groups keyed
 * by name for a clean callback. startScan stores the callback, clears the per-scan flags and
 * resets the result dispatcher, then starts the engine with the forwarder. The forwarder relays
 * each found file to the callback and hands each typed result to the dispatcher. The dispatcher is
 * built from the group builder and the finish function, which share the groups list and the
 * handled, scanning and dispatched flags with the controller.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.cleaner.scan.ServiceLocator2;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.scan.ScanController;
import app.scan.engine.MediaScanner;
import app.scan5.ScanHelperKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class ScanController5 implements ScanCallback {
    /**
     * The engine is fetched only on the first getValue in startScan, so building a controller does
     * not touch the service locator.
     */
    public final Lazy<MediaScanner> scanEngine = LazyKt.lazy(ScanEngineHolder.INSTANCE);
    /**
     * Set in startScan and cleared in the finish function; isScanning returns it whatever scan
     * type is asked about.
     */
    public boolean scanning;
    public CleanCallback callback;
    public long startTime;
    public ArrayList<JunkGroup> groups = new ArrayList<>();
    /**
     * Guards the finish function so it reports at most once between two startScan calls.
     */
    public boolean handled;
    public boolean dispatched;

    public final Function2<Integer, CleanSession, Unit> groupBuilder = new Function2() {
        @Override
        public Object invoke(Object order, Object result) {
            ((Number) order).intValue();
            CleanSession showResult = (CleanSession) result;

            Intrinsics.checkNotNullParameter(showResult, "displayedResult");
            // The list is rebuilt from nothing on every call, so a later result replaces the
            // groups rather than adding to them.
            ScanController5.this.groups.clear();
            ArrayList<JunkGroup> target = ScanController5.this.groups;
            // A TreeMap keeps the groups in the string order of their composite keys, so the
            // output order does not depend on the order of the items.
            TreeMap<String, JunkGroup> groupsByKey = new TreeMap<>();
            Iterator<JunkNode> it = showResult.getItems().iterator();
            while (it.hasNext()) {
                JunkNode junkNode = it.next();
                String previousGroup = junkNode.getNameKey();
                // Nodes with a null or empty name key belong to no group and are dropped, sizes
                // included.
                if (TextUtils.isEmpty(previousGroup)) {
                    continue;
                }
                Intrinsics.checkNotNull((Object) previousGroup);
                int type = junkNode.getType();
                Intrinsics.checkNotNullParameter(previousGroup, "abbrev");
                int joint = type;
                // Types 0, 1 and 2 share one group per key
                switch (joint) {
                    case 0:
                    case 1:
                    case 2:
                        joint = 0;
                        break;
                }
                // The key joins the name and the merged type: nodes ("cache", 1) and ("cache", 2)
                // both map to "cache_0", while ("cache", 3) gets its own group "cache_3"; being
                // strings, "a_10" sorts before "a_3".
                String measure = new StringBuilder().append(previousGroup).append("_").append(joint).toString();
                JunkGroup group = (JunkGroup) groupsByKey.get(measure);
                if (group == null) {
                    group = new JunkGroup();
                    // The sort order comes from whichever node created the group, so a group keyed
                    // "_0" can carry sort order 1 or 2.
                    group.setSortOrder(junkNode.getType());
                    group.setTitle(previousGroup);
                    group.setKey(previousGroup);
                    ArrayList<JunkNode> junkNodeArrayList = new ArrayList<>();
                    group.setItems(junkNodeArrayList);
                    groupsByKey.put(measure, group);
                }

                // Sizes are summed over every node in the group; for example, nodes of 100 and 50
                // bytes give a total of 150.
                group.setSelectedSize(group.getSelectedSize() + junkNode.getSelectedSize());
                group.setTotalSize(group.getTotalSize() + junkNode.getTotalSize());
                // A node without children still adds to the sizes but contributes no items, and
                // its children are added flat, without the node itself.
                if (junkNode.getChildren() != null) {
                    ArrayList<JunkNode> items =  group.getItems();
                    Intrinsics.checkNotNull(items);
                    ArrayList<JunkNode> childrens =  junkNode.getChildren();
                    Intrinsics.checkNotNull(childrens);
                    items.addAll(childrens);
                }
            }

            target.addAll(new ArrayList<>(groupsByKey.values()));
            return Unit.INSTANCE;
        }
    };

    private final Function1<ScanType, Unit> onFinish = new Function1() {
        @Override
        public Object invoke(Object value) {
            ScanType scanType = (ScanType) value;
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            // Later calls after the first are ignored until startScan clears handled again.
            if (!ScanController5.this.handled) {
                ScanController5 scanController = ScanController5.this;
                scanController.handled = true;
                SystemClock.elapsedRealtime();
                long startedAt = scanController.startTime;
                CleanCallback callback =  ScanController5.this.callback;
                // Only a callback that is also a ScanObserver receives the grouped result; a plain
                // CleanCallback gets no report from here.
                ScanObserver observer =  callback instanceof ScanObserver ? (ScanObserver) callback : null;
                if (observer !=  null) {
                    observer.onResult(scanType, ScanController5.this.groups, ScanController5.this.dispatched);
                }
                ScanController5 rightCheck = ScanController5.this;
                // Clearing scanning here is what makes isScanning return false once results have
                // been reported.
                rightCheck.scanning = false;
                rightCheck.dispatched = false;
            }
            return Unit.INSTANCE;
        }
    };

    /**
     * Field initializers run in declaration order, so this has to come after groupBuilder and
     * onFinish, or it would receive nulls.
     */
    public final ScanController resultDispatcher = new ScanController(this.groupBuilder, this.onFinish);

    public final ScanCallbacks forwarder = new ScanCallbacks() {
        @Override
        public void onScanning(ScanType scanType, JunkCategory internalScanType, int threadID, String scanPath, long size, final Bundle extra) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            CleanCallback clearCallback =  ScanController5.this.callback;
            // Progress is only relayed while a callback is set; startScan may store null, and then
            // found files are silently skipped.
            if (clearCallback !=  null) {
                clearCallback.onFileFound(scanType, scanPath, size, extra);
            }
        }

        @Override
        public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult scanResult, Bundle extra) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            ScanController5 scanController = ScanController5.this;
            // The dispatcher is given the callback and dispatched flag current at the time each
            // result arrives.
            scanController.resultDispatcher.dispatch(scanType, internalScanType, scanResult, scanController.callback, scanController.dispatched, extra);
        }
    };

    @Override
    public void setCallback( CleanCallback callback) {
        Intrinsics.checkNotNullParameter(this, "this");
    }


    @Override
    public boolean isScanning( ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return this.scanning;
    }


    @Override
    public void startScan( ScanType scanType,  CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All per-scan state is reset before the engine starts, so any callback made from within
        // scan sees the new callback and cleared flags.
        this.callback = callback;
        this.scanning = true;
        this.dispatched = false;
        this.handled = false;
        this.resultDispatcher.reset();
        this.startTime = SystemClock.elapsedRealtime();
        this.scanEngine.getValue().scan(scanType, this.forwarder);
    }


    @Override
    public void mergeResults(ArrayList<JunkNode> corrected, CleanListener listener) {
        ScanHelperKt.checkCallbackArgs(this, listener);
    }

    // Supplies the shared scan engine on first use
    public static final class ScanEngineHolder extends Lambda implements Function0 {
        public static final ScanEngineHolder INSTANCE = new ScanEngineHolder();

        public ScanEngineHolder() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Returns the residual scanner held by the service locator, cast to MediaScanner.
            return (MediaScanner) ServiceLocator2.residualScanner.getValue();
        }
    }
}
