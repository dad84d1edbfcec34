/*
 * DeepCleanScanner runs a deep scan through the MediaScanner taken from ServiceLocator2 and turns
 * what it reports into JunkGroups for a CleanCallback. File hits go to the callback directly.
 * Typed results go to a ScanController, which gets two lambdas: ScanTypeMapper turns an id and
 * CleanSession into a group, and ScanStarter sends the collected groups to a ScanObserver callback
 * once per scan. startScan must run first, because it sets the callback and resets the shared
 * groups and flags that these paths read and write.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;

import app.clean.junk.AppContext;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.junk.res.ResourceKeys;
import app.clean.model.CleanCallback;
import app.cleaner.scan.ScanObserver;
import app.clean.model.ScanType;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.scan.engine.MediaScanner;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ServiceLocator2;
import app.scan.ScanController;
import app.scan5.ScanHelperKt;
import app.clean.model.CleanListener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeepCleanScanner implements ScanCallback {

    public final ScanCallbacks listener;
    /**
     * Groups built by ScanTypeMapper for the current scan; startScan clears the list, and
     * ScanStarter hands it to the observer.
     */
    public final ArrayList<JunkGroup> groups = new ArrayList<>();
    /**
     * Maps a numeric result id and its CleanSession to a JunkGroup; handed to the controller in
     * the constructor.
     */
    public final Function2<Integer, CleanSession, Unit> factory;

    public final ScanController controller;

    /**
     * Returned by isScanning for every scan type; set by startScan and cleared after the start
     * report.
     */
    public boolean active;
    public boolean scanning;
    /**
     * Makes ScanStarter's body run at most once per scan; startScan resets it to false.
     */
    public boolean notified;
    /**
     * elapsedRealtime taken when startScan begins.
     */
    public long startTime;

    public CleanCallback callback;

    public DeepCleanScanner() {

        this.factory = new ScanTypeMapper();

        final class ScanStarter extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                var scanType = (ScanType) o;
                Intrinsics.checkNotNullParameter(scanType, "scanType");

                // Later calls after the first in the same scan return Unit without reporting
                // again.
                if (!notified) {
                    notified = true;
                    SystemClock.elapsedRealtime();
                    Object scanner = null;
                    CleanCallback currentCallback = DeepCleanScanner.this.callback;
                    // Only a callback that is also a ScanObserver receives onResult; any other
                    // callback gets no start report from this path.
                    if (currentCallback instanceof ScanObserver)
                        scanner = currentCallback;

                    ScanObserver mediaScanner = (ScanObserver) scanner;
                    if (mediaScanner != null) {
                        mediaScanner.onResult(scanType,
                                DeepCleanScanner.this.groups,
                                DeepCleanScanner.this.scanning);
                    }

                    // Clearing active here makes isScanning report false from now until the next
                    // startScan.
                    DeepCleanScanner.this.active = false;
                    DeepCleanScanner.this.scanning = false;
                }
                return (Object) Unit.INSTANCE;
            }

            ScanStarter() {
                super(1);
            }
        }

        // The controller holds the mapper and the start reporter; when it calls them is decided
        // inside ScanController.
        this.controller = new ScanController(factory, new ScanStarter());
        // Listener passed to MediaScanner.scan; it reads this.callback at call time, so it uses
        // whatever startScan stored.
        this.listener = new ScanCallbacks() {

            @Override
            public void onScanning(ScanType scanType, JunkCategory internalScanType, int index, String scanPath, long size, Bundle args) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");

                CleanCallback callback = DeepCleanScanner.this.callback;
                if (callback != null) {
                    // File hits are dropped while no callback is set.
                    callback.onFileFound(scanType, scanPath, size, args);
                }
            }

            @Override
            public void onResult(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle args) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

                // Raise the result's limit to at least the configured maximum
                if (result != null && result.limit < AppContext.Cipher2.getScanConfig().getLargeFileSize()) {
                    // For example, a limit of 500 with a large-file size of 1000 becomes 1000,
                    // while a limit of 2000 stays as it is.
                    result.limit = AppContext.Cipher2.getScanConfig().getLargeFileSize();
                }

                // The current callback and scanning flag go along, so dispatch sees markScanning's
                // effect on this scan.
                controller.dispatch(scanType, internalScanType, result, callback, scanning, args);
            }
        };
    }

    @Override
    public void setCallback(CleanCallback callback) {
        // Ignored; the callback is handed over in start()
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanType argument is not used; one flag covers all types.
        return active;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Stored before the scan starts, so both the listener and the mapper can reach it.
        this.callback = callback;
        this.active = true;
        this.scanning = false;
        this.notified = false;
        // Clearing the groups and resetting the controller before scan() keeps results from an
        // earlier scan out of this one.
        this.groups.clear();
        controller.reset();
        this.startTime = SystemClock.elapsedRealtime();
        ScanRegistry.Companion.register(scanType);
        // The scanner is looked up again on each call rather than kept in a field.
        final MediaScanner scanner = (MediaScanner) ServiceLocator2.deepScanner.getValue();
        scanner.scan(scanType, listener);
    }

    /**
     * Sets the flag passed to onResult and forward(). It stays set until the start report or
     * the next start() clears it.
     */
    public void markScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.scanning = true;
        final MediaScanner scanner = (MediaScanner) ServiceLocator2.deepScanner.getValue();
        // markScanning uses the same service instance that startScan used.
        scanner.checkScanType(scanType);
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> results, CleanListener listener) {
        // The results list is not read here; only this scanner and the listener are passed on.
        ScanHelperKt.checkCallbackArgs(this, listener);
    }

    /**
     * Runs once for each id and session; it either adds a group and reports it, reports null, or,
     * for the excluded ids, does nothing.
     */
    final class ScanTypeMapper extends Lambda implements Function2 {
        ScanTypeMapper() {
            super(2);
        }

        @Override
        public Object invoke(Object rawId, Object rawResult) {
            var scanTypeId = ((Number) rawId).intValue();
            var displayedResult = (CleanSession) rawResult;
            Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
            // The ScanType sent with each onGroupFound call comes from the id, not from the
            // session.
            var scanType = ScanHelperKt.createResult(scanTypeId);
            // These result ids are not turned into groups
            if (displayedResult.getLimit() != 1008 && displayedResult.getLimit() != 1009
                    && displayedResult.getLimit() != 1010 && displayedResult.getLimit() != 1015 && displayedResult.getLimit() != 1018
                    && displayedResult.getLimit() != 1014 && displayedResult.getLimit() != 1011) {
                JunkGroup groupItem = new JunkGroup();
                // The session limit becomes the sort order, and the sort order is later used as
                // the group's id for resource lookup and reporting.
                groupItem.setSortOrder(displayedResult.getLimit());
                groupItem.setGroupType(101);
                groupItem.setSelectedSize(displayedResult.getSelectedSize());
                // The session's size goes under totalSize, which the size check below reads.
                groupItem.setTotalSize(displayedResult.getTotalSize());
                groupItem.setCount(displayedResult.getItemCount());
                groupItem.setItems(displayedResult.getItems());
                int sortOrder = groupItem.getSortOrder();
                // The group's scan type is looked up from the sort order through ResourceKeys.
                var r = ResourceKeys.Companion.fromId(sortOrder);
                groupItem.setScanType(r);
                String title = groupItem.getTitle();
                // checkNotNull throws if the group has no title, which stops the mapper before it
                // adds or reports anything.
                Intrinsics.checkNotNull(title);
                groupItem.setTitle(title);
                if (groupItem.getItems() != null) {
                    ArrayList<JunkNode> arrayList = groupItem.getItems();
                    Intrinsics.checkNotNull(arrayList);
                    if (!arrayList.isEmpty()) {
                        // Groups without size are only kept for id 1024
                        if (groupItem.getTotalSize() != 0L || groupItem.getSortOrder() == 1024) {
                            ArrayList<JunkNode> children = groupItem.getItems();
                            Intrinsics.checkNotNull(children);
                            var childIterator = children.iterator();
                            Intrinsics.checkNotNullExpressionValue(childIterator, "groupItem.children!!.iterator()");

                            // Children with size 0 are removed, except those of type 1024; the
                            // rest get a link back to this group. For example, children (size 0,
                            // type 5) and (size 300) leave only the second, linked to groupItem.
                            while(childIterator.hasNext()) {
                                var next = childIterator.next();
                                Intrinsics.checkNotNullExpressionValue(next, "childIterator.next()");
                                var child = (JunkNode)next;
                                if (child.getSize() == 0L && child.getType() != 1024) {
                                    childIterator.remove();
                                } else {
                                    child.setGroup(groupItem);
                                }
                            }

                            // Only groups that reach this point are stored and sent to the
                            // observer later.
                            DeepCleanScanner.this.groups.add(groupItem);
                            CleanCallback callback = DeepCleanScanner.this.callback;
                            if (callback == null) {
                                return (Object) Unit.INSTANCE;
                            } else {
                                callback.onGroupFound(scanType, groupItem.getSortOrder(), groupItem);
                                return (Object) Unit.INSTANCE;
                            }
                        }
                    }
                }

                // Reached when items is null or empty, or when total size is 0 and the id is not
                // 1024; the callback gets the id with a null group, and nothing is added to
                // groups.
                CleanCallback currentCallback = DeepCleanScanner.this.callback;
                if (currentCallback != null) {
                    currentCallback.onGroupFound(scanType, groupItem.getSortOrder(), null);
                }
            }

            // For the excluded ids, no group is built and no callback is made.
            return (Object) Unit.INSTANCE;
        }

    }
}
