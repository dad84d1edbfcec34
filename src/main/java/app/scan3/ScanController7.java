/*
 * Runs a fast junk scan through a media scanner and turns the sessions it reports into junk groups
 * for a caller's callback. startScan resets the per-scan state (results list, started, running and
 * stopRequested flags, and the ScanController) and then hands scanCallback to the scanner.
 * Progress events go straight to the callback as found files, while results are stamped with the
 * scan file level and passed to ScanController.dispatch. The controller is built with
 * sessionHandler, which builds, filters and reports groups, and startAction, which reports the
 * collected list once per scan. stop raises stopRequested, which is forwarded with later
 * dispatches and the final report.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;

import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.cleaner.scan.ServiceLocator2;
import app.scan5.ScanHelperKt;
import app.scan.engine.MediaScanner;
import app.scan.ScanController;
import app.clean.junk.AppContext;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.clean.junk.res.ResourceKeys;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ScanController7 implements ScanCallback {
    public final ScanController controller;
    public final ScanCallbacks scanCallback;
    /**
     * Groups collected for the current scan: cleared in startScan, filled by sessionHandler and
     * handed whole to the observer by startAction.
     */
    public final ArrayList<JunkGroup> results;
    public final Function2<Integer, CleanSession, Unit> sessionHandler;
    public CleanCallback callback;
    public long startTime;
    /**
     * Guards startAction so the observer is told at most once per scan; only startScan sets it
     * back to false.
     */
    public boolean started;
    public boolean running;
    /**
     * Set by stop, forwarded on every dispatch and in the final report, and cleared after that
     * report or by the next startScan.
     */
    public boolean stopRequested;

    public ScanController7() {
        results = new ArrayList<>();
        sessionHandler = new Function2<Integer, CleanSession, Unit>() {
            @Override
            public Unit invoke(final Integer scanTypeValue, final CleanSession displayedResult) {
                Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
                // The integer code is turned into a ScanType so both onGroupFound calls below can
                // report it.
                ScanType scanType = ScanHelperKt.createResult(scanTypeValue);
                // Sessions with these codes are not turned into groups.
                if (displayedResult.getLimit() != 1008
                        && displayedResult.getLimit() != 1009
                        && displayedResult.getLimit() != 1010
                        && displayedResult.getLimit() != 1015
                        && displayedResult.getLimit() != 1018
                        && displayedResult.getLimit() != 1014
                        && displayedResult.getLimit() != 1011) {
                    final JunkGroup groupObject = new JunkGroup();
                    groupObject.setSortOrder(displayedResult.getLimit());
                    // The type is fixed at 101; the resource key below is looked up by the sort
                    // order (the session's group id), as the deep scan does.
                    groupObject.setType(101);
                    groupObject.setSelectedSize(displayedResult.getSelectedSize());
                    // The session's size goes under totalSize, which the size check below reads.
                    groupObject.setTotalSize(displayedResult.getTotalSize());
                    groupObject.setCategory(displayedResult.getCategory());
                    groupObject.setItems(displayedResult.getItemList());
                    final int type = groupObject.getSortOrder();
                    groupObject.setResourceKey(ResourceKeys.Companion.fromCode(type));
                    // The name is read after the resource key is set and written back;
                    // checkNotNull throws if it is null, so a nameless group ends the handler
                    // here.
                    final String name = groupObject.getName();
                    Intrinsics.checkNotNull(name);
                    groupObject.setName(name);
                    if (groupObject.getItems() != null) {
                        // A group is kept only if it has at least one item and either a nonzero
                        // size or type 1024; since the type was just set to 101, the size decides.
                        // For example, a session with items but size 0 skips this block and is
                        // reported below with a null group.
                        if (!groupObject.getItems().isEmpty()
                                && (groupObject.getSize() != 0L || groupObject.getType() == 1024)) {
                            // Removing through the iterator lets children be dropped during the
                            // loop without a ConcurrentModificationException.
                            final Iterator<JunkNode> iterator = groupObject.getItems().iterator();
                            Intrinsics.checkNotNullExpressionValue(iterator, "groupItem.children!!.iterator()");
                            while (iterator.hasNext()) {
                                final JunkNode childItem = iterator.next();
                                Intrinsics.checkNotNullExpressionValue(childItem, "childIterator.next()");
                                final JunkNode child = childItem;
                                // Empty children are dropped unless they are of type 1024
                                if (child.getSize() == 0L && child.getType() != 1024) {
                                    iterator.remove();
                                } else {
                                    // Surviving children get a back-reference to the group that
                                    // now owns them.
                                    child.setGroup(groupObject);
                                }
                            }
                            // The group is added even if the loop removed every child, so a kept
                            // group can reach the callback with an empty item list.
                            ScanController7.this.results.add(groupObject);
                            final CleanCallback callback2 = ScanController7.this.callback;
                            if (callback2 == null) {
                                return Unit.INSTANCE;
                            }
                            callback2.onGroupFound(scanType, groupObject.getType(), groupObject);
                            return Unit.INSTANCE;
                        }
                    }
                    // Groups with null items or that fail the size check still produce a callback,
                    // but with a null group, so the listener learns this code yielded nothing.
                    final CleanCallback callback = ScanController7.this.callback;
                    if (callback != null) {
                        callback.onGroupFound(scanType, groupObject.getType(), null);
                    }
                }
                return Unit.INSTANCE;
            }
        };

        final Function1<ScanType, Unit> startAction = new Function1<ScanType, Unit>() {
            @Override
            public Unit invoke(final ScanType scanType) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                ScanController7 scanController7 = ScanController7.this;
                // Once started is true, further calls during the same scan return without doing
                // anything.
                if (!(scanController7.started)) {
                    scanController7.started = true;
                    final long duration = SystemClock.elapsedRealtime();
                    final long l = ScanController7.this.startTime;
                    final CleanCallback current = ScanController7.this.callback;
                    ScanObserver observer;
                    // Only a callback that also implements ScanObserver receives the final list;
                    // any other callback gets nothing from this step.
                    if (current instanceof ScanObserver) {
                        observer = (ScanObserver) current;
                    } else {
                        observer = null;
                    }
                    if (observer != null) {
                        // The live results list is passed as is, and the next startScan clears
                        // that same list.
                        observer.onResult(scanType, ScanController7.this.results, ScanController7.this.stopRequested);
                    }
                    // Clearing running here is what makes isScanning report false after the final
                    // report.
                    ScanController7.this.running = false;
                    ScanController7.this.stopRequested = false;
                }
                return Unit.INSTANCE;
            }
        };

        this.controller = new ScanController(sessionHandler, startAction);
        this.scanCallback = new ScanCallbacks() {

            @Override
            public void onScanning(final ScanType scanType, final JunkCategory internalScanType, final int completed, final String path, final long totalItems, final Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(path, "scanPath");
                // The callback field is read on each event, so events go to whichever listener the
                // latest startScan installed.
                final CleanCallback cleanCallback = (CleanCallback) ScanController7.this.callback;
                if (cleanCallback != null) {
                    cleanCallback.onFileFound(scanType, path, totalItems, extras);
                }
            }

            @Override
            public void onResult(final ScanType scanType, final JunkCategory internalScanType,
                                  final TypedScanResult input, final Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // Stamps the result with the configured scan file level before dispatch. A null
                // input is passed on unchanged.
                if (input != null) {
                    // The flag is written into the input object itself, so anything else holding
                    // that result sees the new value.
                    input.flag = AppContext.Cipher2.getScanConfig().getScanFileLevel();
                }
                controller.dispatch(scanType, internalScanType, input, ScanController7.this.callback, ScanController7.this.stopRequested, extras);
            }
        };
    }

    @Override
    public void mergeResults(final ArrayList<JunkNode> list, final CleanListener listener) {
        ScanHelperKt.checkCallbackArgs((ScanCallback) this, listener);
    }

    @Override
    public void setCallback(final CleanCallback callback) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(final ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The answer does not depend on scanType: a single flag covers whichever scan was started
        // last.
        return this.running;
    }

    @Override
    public void startScan(final ScanType scanType, final CleanCallback listener) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Every per-scan field is reset before the scanner is launched below, so events from the
        // new scan go into an empty list with started false, letting startAction report once more.
        this.callback = listener;
        this.running = true;
        this.stopRequested = false;
        this.results.clear();
        this.started = false;
        this.controller.reset();
        // Recorded after the resets, just before the scan is registered and launched; startAction
        // reads it.
        this.startTime = SystemClock.elapsedRealtime();
        ScanRegistry.Companion.register(scanType);
        ((MediaScanner) ServiceLocator2.fastScanner.getValue()).scan(scanType, this.scanCallback);
    }

    public void stop(final ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The flag is raised before the scanner is contacted, so any dispatch or final report
        // after this point carries stopRequested as true.
        this.stopRequested = true;
        ((MediaScanner) ServiceLocator2.fastScanner.getValue()).checkScanType(scanType);
    }
}
