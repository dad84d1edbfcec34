/*
 * Runs a junk scan on a shared MediaScanner and rebuilds a list of JunkGroup from each
 * CleanSession it receives. startScan stores the callback, resets the flags and the
 * ScanController, stamps the start time and then starts the engine with scanListener. scanListener
 * sends per-file progress straight to the callback and sends typed results to the controller,
 * which was built from the merger and the finish handler. The merger refills the shared results
 * list. The finish handler runs once per startScan, gives that list to a ScanObserver callback and
 * clears the scanning state.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.TreeMap;

import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.cache2.TypedScanResult;
import app.scan.ScanController;
import app.cleaner.scan.ScanObserver;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.JunkCategory;
import app.scan.engine.MediaScanner;
import app.scan5.ScanHelperKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs a junk scan through a shared MediaScanner (the QQ engine) and turns the session it receives into a list of
 * JunkGroup for the callback. Only one scan runs at a time, because the flags below are shared by
 * every ScanType.
 */
public final class ScanController2 implements ScanCallback {

    /**
     * One list object is kept for the controller's whole life: the merger clears and refills it in
     * place, so the list given to onResult is live and changes on the next merge.
     */
    public ArrayList<JunkGroup> results = new ArrayList<>();

    /**
     * Created on first getValue, which is the first startScan, so constructing this controller
     * during ScanRegistry's static setup does not touch ServiceLocator2.
     */
    public final Lazy scanner =
            LazyKt.lazy(
                    ScanController2$Provider.INSTANCE);
    public CleanCallback callback;
    /**
     * Set by startScan and cleared by the finish handler; isScanning reports it for whatever
     * ScanType is asked.
     */
    public boolean scanning;
    /**
     * Makes the finish handler act once per scan; startScan sets it back to false to re-arm it.
     */
    public boolean finished;
    /**
     * Passed through to dispatch and onResult, and set back to false both at start and after
     * finishing.
     */
    public boolean cancelled;
    /**
     * SystemClock.elapsedRealtime at start, the baseline the finish handler subtracts from.
     */
    public long startTime;
    public final ScanController controller;
    public final ScanCallbacks scanListener;

    /**
     * Takes a version number and a CleanSession and groups its nodes into results.
     */
    public final Function2<Integer, CleanSession, Unit> merger;

    {

        final class ResultMerger extends Lambda<Unit> implements Function2<Integer, CleanSession, Unit> {


            ResultMerger() {
                super(2);
            }

            @Override
            public Unit invoke(Integer p1, CleanSession p2) {
                // Bridge for the boxed Function2 call: it unboxes p1, so a null Integer throws
                // NullPointerException here.
                return this.invoke(p1.intValue(), p2);
            }


            public Unit invoke(int firstVersion, @NotNull CleanSession displayedResult) {
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                ScanController2.this.results.clear();
                ArrayList<JunkGroup> result = ScanController2.this.results;
                // Raw TreeMap keyed by the String "description_type", so groups come out in string
                // order of that key.
                TreeMap tree = new TreeMap();

                for (JunkNode node : displayedResult.getNodes()) {
                    // TextUtils.isEmpty is true for both null and "", so nodes without a
                    // description are skipped entirely.
                    String key = node.getDescription();
                    if (!TextUtils.isEmpty(key)) {
                        Intrinsics.checkNotNull(key);
                        int type = node.getType();
                        Intrinsics.checkNotNullParameter(key, "abbrev");
                        // Types 0, 1 and 2 share one group.
                        if (type == 0 || type == 1 || type == 2) {
                            type = 0;
                        }
                        // Worked example: description "cache" with type 1 or 2 gives key "cache_0"
                        // and joins one group, while type 3 gives a separate "cache_3".
                        String detail = key + "_" + type;
                        JunkGroup group = (JunkGroup) tree.get(detail);
                        if (group == null) {
                            JunkGroup ff = new JunkGroup();
                            // Sort order comes from the raw type of the first node that creates
                            // the group, before folding, so a group started by a type 2 node keeps
                            // 2.
                            ff.setSortOrder(node.getType());
                            ff.setKey(key);
                            ff.setDescription(key);
                            ff.setItems(new ArrayList());
                            tree.put(detail, ff);
                            group = ff;
                        }
                        // Sizes add up across all nodes in the group. A node's children, when
                        // present, are appended in the order met, with duplicates kept.
                        group.setTotalSize(group.getTotalSize() + node.getTotalSize());
                        group.setSelectedSize(group.getSelectedSize() + node.getSelectedSize());
                        if (node.getChildren() != null) {
                            ArrayList items = group.getItems();
                            Intrinsics.checkNotNull(items);
                            ArrayList<JunkNode> backupNode = node.getChildren();
                            Intrinsics.checkNotNull(backupNode);
                            items.addAll(backupNode);
                        }
                    }
                }
                // Example of the order: keys "apk_0", "cache_0", "cache_3" are appended in that
                // order, and because comparison is by string, "cache_10" would sort before
                // "cache_3".
                result.addAll(new ArrayList(tree.values()));
                return Unit.INSTANCE;
            }
        }
        this.merger = new ResultMerger();

        // Completion step, handed to the ScanController with the merger.
        final class ScanFinishedHandler extends Lambda<Unit> implements Function1<ScanType, Unit> {


            ScanFinishedHandler() {
                super(1);
            }


            @Override
            public Unit invoke(@NotNull ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                // A second completion before the next startScan is ignored, so the callback sees
                // at most one onResult per scan.
                if (!ScanController2.this.finished) {
                    ScanController2.this.finished = true;
                    long end = SystemClock.elapsedRealtime();
                    long passed = end - ScanController2.this.startTime;
                    CleanCallback callback = ScanController2.this.callback;
                    ScanObserver groupedCallback;
                    // Only a ScanObserver gets the grouped results. Any other callback
                    // gets no completion call here.
                    if (callback instanceof ScanObserver) {
                        groupedCallback = (ScanObserver) callback;
                    } else {
                        groupedCallback = null;
                    }
                    if (groupedCallback != null) {
                        // Delivers the live results list and the cancelled flag as they stand at
                        // completion.
                        groupedCallback.onResult(scanType, ScanController2.this.results,
                                ScanController2.this.cancelled);
                    }
                    // Clearing these last lets isScanning turn false only after the observer has
                    // been called.
                    ScanController2.this.scanning = false;
                    ScanController2.this.cancelled = false;
                }

                return Unit.INSTANCE;
            }
        }
        ScanFinishedHandler handler = new ScanFinishedHandler();
        // Built once per controller and reset at each startScan; it receives the merger and the
        // finish handler.
        this.controller = new ScanController(this.merger, handler);
        // The same listener object is passed to the engine for every scan; it reads the current
        // callback and flags each time.
        this.scanListener = new ScanCallbacks() {


            @Override
            public void onScanning(@NotNull ScanType scanType, @NotNull JunkCategory internalScanType, int totalCount, @NotNull String scanPath, long size, @Nullable Bundle payload) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback callback = ScanController2.this.callback;
                if (callback != null) {
                    // With no callback stored, progress events are dropped.
                    callback.onFileFound(scanType, scanPath, size, payload);
                }

            }

            @Override
            public void onResult(@NotNull ScanType scanType, @NotNull JunkCategory internalScanType, @Nullable TypedScanResult result, @Nullable Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                ScanController2 cc2 = ScanController2.this;
                // Forwards to the controller with the callback and cancelled values read at the
                // moment each result arrives.
                cc2.controller.dispatch(scanType, internalScanType, result, cc2.callback, cc2.cancelled, bundle);
            }
        };
    }


    @Override
    public void setCallback(@Nullable CleanCallback callback) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(@NotNull ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is shared by all scan types, so any ScanType gets the same answer.
        return this.scanning;
    }

    /**
     * Order matters: the callback, the flags, the controller reset and the start time are all set
     * before the engine starts, so events arriving during the scan see fresh state and go to the
     * new callback.
     */
    @Override
    public void startScan(@NotNull ScanType scanType, @Nullable CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.callback = callback;
        this.scanning = true;
        this.cancelled = false;
        this.finished = false;
        this.controller.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ((MediaScanner) this.scanner.getValue()).scan(scanType, this.scanListener);
    }

    @Override
    public void mergeResults(@Nullable ArrayList<JunkNode> arrayList, @Nullable CleanListener listener) {
        ScanHelperKt.checkCallbackArgs(this, listener);
    }
}
