/*
 * Runs one media scan and turns its results into titled groups for a listener. startScan resets
 * the shared flags and then hands scanCallbacks to the lazily created MediaScanner. Progress
 * callbacks go straight to the listener, while results go through scanDispatcher, a ScanController
 * given the group builder and the end handler. The group builder rebuilds the shared groups list
 * from a CleanSession. The end handler reports those groups once per scan to a ScanObserver
 * listener and clears the scanning flag.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache2.TypedScanResult;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.scan.engine.MediaScanner;
import app.scan.ScanController;
import app.scan5.ScanHelperKt;

import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanController10 implements ScanCallback {
    public final Function2<Integer, CleanSession, Unit> groupBuilder;
    public final ScanCallbacks scanCallbacks;
    public final ScanController scanDispatcher;
    /**
     * Set by startScan and cleared only by the end handler; isScanning returns it whatever the
     * scan type.
     */
    public boolean scanning;
    public CleanCallback listener;
    public ArrayList<JunkGroup> groups = new ArrayList<>();
    /**
     * Reset to false at each start and after the final report; its current value goes to every
     * dispatch call and to onResult.
     */
    public boolean pending;
    public long startTime;
    /**
     * Makes the end handler report at most once between two startScan calls.
     */
    public boolean finished;
    /**
     * Built on the first getValue, which happens at the first startScan, through
     * MediaScannerFactory.
     */
    public final Lazy mediaScanner = LazyKt.lazy(MediaScannerFactory.INSTANCE);

    @Override
    public void setCallback(CleanCallback listener) {
        // The listener argument is not stored; only the callback given to startScan receives
        // events.
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return this.scanning;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.listener = callback;
        this.scanning = true;
        this.pending = false;
        this.finished = false;
        // All state is reset before the engine is called, so callbacks fired during scan see the
        // new listener and the cleared flags.
        this.scanDispatcher.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ((MediaScanner) this.mediaScanner.getValue()).scan(scanType, this.scanCallbacks);
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> selectedItems, CleanListener listener) {
        // Only the arguments are checked here; nothing is merged.
        ScanHelperKt.checkCallbackArgs(this, listener);
    }

    public ScanController10() {
        final class GroupBuilder extends Lambda implements Function2 {
            @Override
            public Object invoke(Object index, Object result) {
                ((Number) index).intValue();
                CleanSession displayedResult = (CleanSession) result;
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                // The list is cleared and refilled in place, so any holder of this same list sees
                // the rebuilt groups.
                ScanController10.this.groups.clear();
                ArrayList<JunkGroup> newGroups = ScanController10.this.groups;
                // Keys are ordered as strings, so "Apps_5" sorts before "Cache_0", which sorts
                // before "Cache_3".
                TreeMap<String, JunkGroup> grouped = new TreeMap<>();
                for (JunkNode item : displayedResult.getItems()) {
                    String name = item.getDescription();
                    // Items without a description are dropped and never reach any group.
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    Intrinsics.checkNotNull(name);
                    int type = item.getType();
                    Intrinsics.checkNotNullParameter(name, "abbrev");
                    // types 0, 1 and 2 are merged into one group per name
                    if (type == 0 || type == 1 || type == 2) {
                        type = 0;
                    }
                    // For a description "Cache", types 1 and 2 both give "Cache_0" and share one
                    // group, while type 3 gives "Cache_3".
                    String key = name + "_" + type;
                    JunkGroup g = grouped.get(key);
                    if (g == null) {
                        g = new JunkGroup();
                        // The sort order comes from the first item's unmerged type, so a group
                        // first created from a type 2 item keeps 2 although its key uses 0.
                        g.setSortOrder(item.getType());
                        g.setTitle(name);
                        g.setKey(name);
                        g.setItems(new ArrayList<>());
                        grouped.put(key, g);
                    }
                    // Sizes add up over every item with the same key; an item with null children
                    // adds to the sizes but no nodes.
                    g.setTotalSize(g.getTotalSize() + item.getSize());
                    g.setSelectedSize(g.getSelectedSize() + item.getSelectedSize());
                    if (item.getChildren() != null) {
                        ArrayList groupItems = g.getItems();
                        Intrinsics.checkNotNull(groupItems);
                        ArrayList<JunkNode> children = item.getChildren();
                        Intrinsics.checkNotNull(children);
                        groupItems.addAll(children);
                    }
                }
                // Groups are appended in ascending key order.
                newGroups.addAll(new ArrayList<>(grouped.values()));
                return Unit.INSTANCE;
            }

            public GroupBuilder() {
                super(2);
            }
        }
        this.groupBuilder = new GroupBuilder();
        final class ScanEndHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object arg) {
                ScanType scanType = (ScanType) arg;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                if (!ScanController10.this.finished) {
                    ScanController10.this.finished = true;
                    long now = SystemClock.elapsedRealtime();
                    long scanStart = ScanController10.this.startTime;
                    // A listener that is not a ScanObserver receives no groups, but the flags
                    // below are still reset.
                    ScanObserver observer = ScanController10.this.listener instanceof ScanObserver
                            ? (ScanObserver) ScanController10.this.listener : null;
                    if (observer != null) {
                        observer.onResult(scanType, ScanController10.this.groups, ScanController10.this.pending);
                    }

                    ScanController10.this.pending = false;
                    ScanController10.this.scanning = false;
                }
                return Unit.INSTANCE;
            }

            public ScanEndHandler() {
                super(1);
            }
        }
        ScanEndHandler onEnd = new ScanEndHandler();
        this.scanDispatcher = new ScanController(this.groupBuilder, onEnd);
        this.scanCallbacks = new ScanCallbacks() {
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle params) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // The dispatcher receives the listener and pending flag as they stand when each
                // result arrives.
                ScanController10.this.scanDispatcher.dispatch(scanType, internalScanType, result,
                        ScanController10.this.listener, ScanController10.this.pending, params);
            }

            public void onScanning(ScanType scanType, JunkCategory internalScanType, int progress, String scanPath, long currentSize, Bundle params) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback callback = ScanController10.this.listener;
                // Before the first startScan the listener is null, so progress events are dropped.
                if (callback != null) {
                    callback.onFileFound(scanType, scanPath, currentSize, params);
                }
            }
        };
    }
}
