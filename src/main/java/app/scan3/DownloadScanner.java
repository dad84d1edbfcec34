/*
 * Runs a scan through the MediaScanner held by ServiceLocator2.downloadScanner and repackages its
 * outcome as one junk group for the caller's callback. startScan sets the shared flags and start
 * time, then hands the scanner an observer that forwards each found file and, on the result,
 * builds a session of nodes, wraps it in a group, reports it and clears the scanning flag.
 * mergeResults only checks its arguments.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;

import app.cache2.ScanEntry;
import app.cache2.TypedScanResult;
import app.scan5.ScanHelperKt;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.scan.engine.MediaScanner;
import app.cleaner.scan.ServiceLocator2;
import app.cleaner.scan.LockHolder;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.clean.model.CleanCallback;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;

public final class DownloadScanner implements ScanCallback {
    /**
     * Taken from elapsedRealtime in startScan and read by the observer, so a second startScan
     * before the first result resets it.
     */
    public long startTime;
    /**
     * Set before the scan starts and cleared only in the observer's onResult; isScanning returns
     * it whatever type is asked.
     */
    public boolean scanning;
    /**
     * Reset on each startScan and passed as the last argument of ScanObserver.onResult.
     */
    public boolean cancelled;
    @Override
    public boolean isScanning(ScanType scanType) {
        return scanning;
    }

    @Override
    public void setCallback(CleanCallback callback) {
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback callback) {
        final CleanCallback finalCallback = callback;
        ScanCallbacks observer = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType type, JunkCategory cat, int percent, String path, long size, Bundle extras) {
                // A null callback drops these events, but the scan still runs and the flag is
                // still cleared.
                if (finalCallback != null) finalCallback.onFileFound(type, path, size, extras);
            }
            @Override
            public void onResult(ScanType type, JunkCategory cat, TypedScanResult result, Bundle extras) {
                CleanSession session = new CleanSession();
                // Nodes are built under the shared node lock, as in ScanResultCollector.
                synchronized (LockHolder.lock) {
                session.setType(1010);
                // A null result or item list gives an empty group with zero size and count, which
                // is still reported.
                Iterable<ScanEntry> items = result == null ? null : result.items;
                if (items != null) {
                    for (ScanEntry entry : items) {
                        // second argument left to its default value
                        JunkNode node = JunkNode.Companion.fromEntry$default(JunkNode.Companion, entry, null, 2, null);
                        if (node != null) {
                            // Totals add up per node: nodes of 100 and 250 bytes with counts 1 and
                            // 3 give 350 bytes and count 4.
                            session.setTotalSize(session.getTotalSize() + node.getSize());
                            session.setCount(session.getCount() + node.getCount());
                            session.getNodes().add(node);
                        }
                    }
                }
                }
                JunkGroup group = new JunkGroup();
                group.setKey("str_res_alis_download");
                group.setTitle("str_res_alis_download");
                // The same value is passed as the position argument of onGroupFound below.
                group.setSortOrder(session.getLimit());
                group.setItems(session.getNodes());
                group.setSelectedSize(session.getTotalSize());
                group.setCount(session.getCount());

                long elapsed = android.os.SystemClock.elapsedRealtime() - startTime;
                // The group is reported before completion, and only ScanObserver callbacks
                // get the completion call.
                if (finalCallback != null) finalCallback.onGroupFound(type, group.getSortOrder(), group);
                if (finalCallback instanceof ScanObserver) ((ScanObserver) finalCallback).onResult(type, kotlin.collections.CollectionsKt.arrayListOf(new JunkGroup[]{group}), cancelled);
                // If a callback above throws, this line is not reached and isScanning keeps
                // returning true.
                scanning = false;
            }
        };
        cancelled = false;

        // Set before the scan call, so a scanner that delivers onResult synchronously still leaves
        // the flag false afterwards.
        scanning = true;
        startTime = android.os.SystemClock.elapsedRealtime();
        ((MediaScanner) ServiceLocator2.downloadScanner.getValue()).scan(scanType, observer);
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> arrayList, CleanListener listener) {
        // No nodes are merged; the list is ignored.
        ScanHelperKt.checkCallbackArgs(this, listener);
    }
}
