/*
 * Runs one junk scan at a time and turns its results into grouped totals. startScan records the
 * listener, resets the state flags and the controller, stamps the start time and passes the
 * callbacks object to the lazily created scanner. Progress events go straight to the listener as
 * found files, while result events go through scanController.dispatch, which was built with the
 * grouping and stop functions. groupFunction rebuilds the shared groups list from a session's
 * nodes. stopFunction reports that list to the listener once per scan, and only when the listener
 * is a ScanObserver.
 */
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
import app.scan.ScanController;
import app.scan.engine.MediaScanner;
import app.scan5.ScanHelperKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.TreeMap;

public final class ScanSession3 implements ScanCallback {
    public final ScanController scanController;
    public ArrayList<JunkGroup> groups;
    /**
     * Guards stopFunction so each scan reports at most once, until startScan clears it again.
     */
    public boolean stopping;
    public long startTime;
    public boolean scanning;
    public boolean pending;
    public CleanCallback listener;
    public final Lazy scanner;
    public final Function2<Integer, CleanSession, Unit> groupFunction;
    public final ScanCallbacks callbacks;

    public ScanSession3() {
        super();
        groups = new ArrayList();
        // The scanner is created on the first getValue call in startScan, not when the session is
        // built.
        scanner = LazyKt.lazy(ScannerProvider3.INSTANCE);
        groupFunction = new Function2() {
            @Override
            public Object invoke(Object o, Object o2) {
                ((Number) o).intValue();
                CleanSession result = (CleanSession) o2;
                Intrinsics.checkNotNullParameter(result, "displayedResult");
                // Each call replaces the previous grouping rather than adding to it, but keeps the
                // same list object.
                groups.clear();
                ArrayList destination = groups;
                // A TreeMap orders groups by key string, so "Ads_0" comes before "Cache_0".
                TreeMap groupMap = new TreeMap();

                for (JunkNode categoryModel : result.getNodes()) {
                    String name = categoryModel.getDescription();
                    // Nodes with a null or empty description are skipped and add nothing to any
                    // group's sizes.
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }

                    Intrinsics.checkNotNull(name);
                    int str = categoryModel.getType();
                    Intrinsics.checkNotNullParameter(name, "abbrev");

                    // types 0, 1 and 2 are merged into one group per name
                    int orderNumber = (str == 0 || str == 1 || str == 2) ? 0 : str;

                    // For example, "Cache" nodes of types 1 and 2 both map to "Cache_0" and merge,
                    // while a "Cache" node of type 5 gets its own group, "Cache_5".
                    String key = name + "_" + orderNumber;
                    JunkGroup group = (JunkGroup)groupMap.get(key);
                    if (group == null) {
                        group = new JunkGroup();
                        // The sort order comes from the first node that creates the group, so a
                        // merged group can hold 1 or 2 even though its key uses 0.
                        group.setSortOrder(categoryModel.getType());
                        group.setKey(name);
                        group.setDescription(name);
                        group.setItems(new ArrayList());
                        groupMap.put(key, group);
                    }

                    // Selected and total sizes are summed over every node that shares the key.
                    long selected = group.getSelectedSize();
                    long count = categoryModel.getSelectedSize();
                    group.setSelectedSize(selected + count);
                    group.setTotalSize(group.getTotalSize() + categoryModel.getTotalSize());

                    // Children are appended in node order, so a group's item list joins the
                    // children of all merged nodes.
                    if (categoryModel.getChildren() != null) {
                        ArrayList view = group.getItems();
                        Intrinsics.checkNotNull(view);
                        ArrayList items = categoryModel.getChildren();
                        Intrinsics.checkNotNull(items);
                        view.addAll(items);
                    }
                }


                destination.addAll(new ArrayList(groupMap.values()));
                return Unit.INSTANCE;
            }
        };

        Function1 stopFunction = new Function1() {
            @Override
            public Object invoke(Object o) {
                ScanType type = (ScanType) o;
                Intrinsics.checkNotNullParameter(type, "scanType");

                // Later calls during the same scan do nothing, so the observer never sees
                // duplicate results.
                if (!stopping) {
                    stopping = true;
                    long elapsed = SystemClock.elapsedRealtime() - startTime;
                    CleanCallback listener2 = listener;
                    ScanObserver observer = listener2 instanceof ScanObserver ? (ScanObserver) listener2 : null;
                    if (observer != null) {
                        // The observer gets pending before it is reset below, so swapping these
                        // steps would always report false.
                        observer.onResult(type, groups, pending);
                    }
                    scanning = false;
                    pending = false;
                }
                return Unit.INSTANCE;
            }
        };
        scanController = new ScanController(groupFunction, stopFunction);

        callbacks = new ScanCallbacks() {
            @Override
            public void onScanning(
                    ScanType scanType,
                    JunkCategory internalScanType,
                    int size,
                    String scanPath,
                    long metadata,
                    Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");

                CleanCallback listener2 = listener;
                // With no listener set, file-found events are dropped.
                if (listener2 != null) {
                    listener2.onFileFound(scanType, scanPath, metadata, bundle);
                }
            }

            @Override
            public void onResult(
                    ScanType scanType,
                    JunkCategory internalScanType,
                    TypedScanResult result,
                    Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

                CleanCallback listener2 = listener;
                // The current listener and pending flag are passed with every result, so a change
                // made by startScan applies to results dispatched after it.
                scanController.dispatch(scanType, internalScanType, result, listener2, pending, bundle);
            }
        };
    }

    @Override
    public void setCallback(CleanCallback listener) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanType argument is not consulted, so one flag answers for every type.
        return this.scanning;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // All flags and the controller are reset before the scanner starts, so a stopping flag
        // left by the previous scan cannot block this scan's report.
        this.listener = listener;
        this.scanning = true;
        this.pending = false;
        this.stopping = false;
        this.scanController.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ((MediaScanner) this.scanner.getValue()).scan(scanType, this.callbacks);
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> categories,
            CleanListener listener) {
        ScanHelperKt.checkCallbackArgs(this, listener);
    }
}
