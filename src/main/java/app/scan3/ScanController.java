/*
 * Drives a junk scan of one ScanType through a lazily resolved media scan engine and reports
 * progress and results to a CleanCallback. startScan resets the flags and the processor, then runs
 * the engine with the callbacks object. File hits go straight to the listener's onFileFound, while
 * typed results pass through the processor, which is built with the merge function and the finish
 * function. The merge function rebuilds the shared results list from a CleanSession, and the
 * finish function hands that list to a ScanObserver listener once per scan.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import app.cache2.TypedScanResult;
import app.scan.engine.MediaScanner;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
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

public final class ScanController
implements ScanCallback {
    /**
     * Built with the merge and finish functions below; startScan resets it before each scan.
     */
    public final app.scan.ScanController scanProcessor;
    public final ScanCallbacks callbacks;
    /**
     * Set by startScan and cleared by the finish function; isScanning reports it for every
     * ScanType.
     */
    public boolean scanning;
    /**
     * Passed to dispatch and to onResult; reset to false at scan start and after results are
     * delivered.
     */
    public boolean cancelled;
    /**
     * Guards the finish function so results go out at most once per scan; startScan clears it.
     */
    public boolean resultSent;
    /**
     * Stored by startScan, not by setCallback; may be null, in which case file hits are dropped.
     */
    public CleanCallback listener;
    public long startedAt;
    /**
     * Kept as one list instance: the merge function clears and refills it in place instead of
     * replacing it.
     */
    public ArrayList<JunkGroup> results = new ArrayList<>();
    /**
     * The engine is fetched from ServiceLocator2 only on the first startScan.
     */
    public final Lazy mediaScannerLazy = LazyKt.lazy(ResultSupplier.INSTANCE);
    public final Function2<Integer, CleanSession, Unit> mergeFunction;

    public ScanController() {
        final class MergeFunction
                extends Lambda
                implements Function2 {

            @Override
            public Object invoke(Object object, Object object2) {
                int number = ((Number)object).intValue();
                CleanSession displayedResult = (CleanSession)object2;
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                // Each merge replaces the previous contents, so the list holds only the latest
                // session's groups.
                ScanController.this.results.clear();
                ArrayList<JunkGroup> resultList = ScanController.this.results;
                // TreeMap orders groups by key as strings, e.g. "Apk_0" before "Cache_0", which
                // fixes the output order.
                Map sorted = new TreeMap();
                Iterator iterator = displayedResult.getNodes().iterator();
                while (iterator.hasNext()) {
                    JunkNode junkNode = (JunkNode)iterator.next();
                    String label = junkNode.getDescription();
                    // Nodes with a null or empty description are skipped entirely, their sizes
                    // included.
                    if (TextUtils.isEmpty((CharSequence)label)) continue;
                    Intrinsics.checkNotNull(label);
                    int sortOrder = junkNode.getSortOrder();
                    Intrinsics.checkNotNullParameter(label, "abbrev");
                    // Sort orders 0 to 2 share one group per label.
                    if (sortOrder == 0 || sortOrder == 1 || sortOrder == 2) {
                        sortOrder = 0;
                    }
                    // A node labelled Cache with order 2 gets key Cache_0 and joins a Cache node
                    // of order 1; order 3 gives Cache_3, a separate group.
                    String key = label + '_' + sortOrder;
                    JunkGroup junkGroup = (JunkGroup)sorted.get(key);
                    if (junkGroup == null) {
                        junkGroup = new JunkGroup();
                        // The group keeps the real sort order of its first node, not the collapsed
                        // 0.
                        junkGroup.setSortOrder(junkNode.getSortOrder());
                        junkGroup.setTitle(label);
                        junkGroup.setKey(label);
                        junkGroup.setItems(new ArrayList<JunkNode>());
                        sorted.put(key, junkGroup);
                    }
                    // Selected size adds each node's size and total size adds each node's total
                    // size; e.g. nodes sized 10 and 5 give 15.
                    junkGroup.setSelectedSize(junkGroup.getSelectedSize() + junkNode.getSize());
                    junkGroup.setTotalSize(junkGroup.getTotalSize() + junkNode.getTotalSize());
                    // Only a node's children go into the group's items; the node itself is never
                    // added.
                    if (junkNode.getChildren() == null) continue;
                    ArrayList items = junkGroup.getItems();
                    Intrinsics.checkNotNull(items);
                    ArrayList<JunkNode> children = junkNode.getChildren();
                    Intrinsics.checkNotNull(children);
                    items.addAll(children);
                }
                Collection collection = sorted.values();
                ArrayList groups = new ArrayList(collection);
                resultList.addAll(groups);
                return Unit.INSTANCE;
            }

            public MergeFunction() {
                super(2);
            }
        }
        this.mergeFunction = new MergeFunction();
        final class ScanFinishedFunction
                extends Lambda
                implements Function1 {

            @Override
            public Object invoke(Object object) {
                ScanType scanType = (ScanType)object;
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // Later calls in the same scan do nothing until startScan clears resultSent.
                if (!ScanController.this.resultSent) {
                    ScanController.this.resultSent = true;
                    long l = SystemClock.elapsedRealtime();
                    long l2 = ScanController.this.startedAt;
                    CleanCallback cleanCallback = ScanController.this.listener;
                    // Listeners that are not a ScanObserver get no result callback, though the
                    // flags below are still reset.
                    ScanObserver scanObserver = cleanCallback instanceof ScanObserver ? (ScanObserver)cleanCallback : null;
                    if (scanObserver != null) {
                        scanObserver.onResult(scanType, ScanController.this.results, ScanController.this.cancelled);
                    }
                    ScanController.this.scanning = false;
                    ScanController.this.cancelled = false;
                }
                return Unit.INSTANCE;
            }

            public ScanFinishedFunction() {
                super(1);
            }
        }
        ScanFinishedFunction scanFinishedFunction = new ScanFinishedFunction();
        this.scanProcessor = new app.scan.ScanController(this.mergeFunction, scanFinishedFunction);
        this.callbacks = new ScanCallbacks(){

            @Override
            public void onScanning(ScanType scanType, JunkCategory internalScanType, int bytes, String scanPath, long resultItem, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter((Object)internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback cleanCallback = ScanController.this.listener;
                if (cleanCallback != null) {
                    cleanCallback.onFileFound(scanType, scanPath, resultItem, bundle);
                }
            }

            @Override
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult resultItem, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter((Object)internalScanType, "internalScanType");
                // Uses the listener and cancel flag current at the moment each result arrives.
                ScanController.this.scanProcessor.dispatch(scanType, internalScanType, resultItem, ScanController.this.listener, ScanController.this.cancelled, bundle);
            }
        };
    }

    @Override
    public void setCallback(CleanCallback listener) {
        // Only the receiver is checked; the given listener is not stored, so the listener comes
        // from startScan alone.
        Intrinsics.checkNotNullParameter(this, "this");
        return;
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // The scan type is only null-checked; one flag serves all types.
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return this.scanning;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // State is reset before the engine starts so callbacks from this scan see the new listener
        // and a cleared resultSent.
        this.listener = listener;
        this.scanning = true;
        this.cancelled = false;
        this.resultSent = false;
        this.scanProcessor.reset();
        this.startedAt = SystemClock.elapsedRealtime();
        MediaScanner mediaScanner = (MediaScanner)this.mediaScannerLazy.getValue();
        ScanCallbacks scanCallbacks = this.callbacks;
        mediaScanner.scan(scanType, scanCallbacks);
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> result, CleanListener listener) {
        // Delegates to checkCallbackArgs with the listener; the result list is not read here.
        ScanHelperKt.checkCallbackArgs(this, listener);
    }
}
