/*
 * Runs a scan through the MediaScanner held by ServiceLocator2 and relays its output to the
 * CleanCallback passed to startScan. Each found file goes straight through as onFileFound. When
 * the scanner delivers its result, the pending ScanRegistry entries are rebuilt into a
 * CleanSession and then into JunkGroup reports. Those reports go out one at a time via
 * onGroupFound and then as a list to a ScanObserver. The running, stopped and startTime fields are
 * shared by startScan and the anonymous callback: startScan sets them before scanning, and
 * onResult clears running last.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;

import app.cache2.ScanEntry;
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
import app.queue.ScanRegistry;
import app.scan.engine.MediaScanner;
import app.scan5.ScanHelperKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ScanController3 implements ScanCallback {
    /**
     * Monotonic SystemClock.elapsedRealtime reading taken at scan start, so the duration in
     * onResult is unaffected by wall-clock changes.
     */
    public long startTime;
    /**
     * True from startScan until onResult has finished reporting.
     */
    public boolean running;
    /**
     * Reset to false at every start and handed to the ScanObserver together with the result list.
     */
    public boolean stopped;

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scan type is only null-checked, so one flag answers for every type.
        return running;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ScanCallbacks scanCallback = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType2, JunkCategory internalScanType, int index, String scanPath, long fileSize, Bundle result) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback cleanCallback = callback;
                // The callback may be null, in which case found files are simply not reported.
                if (cleanCallback != null) {
                    cleanCallback.onFileFound(scanType2, scanPath, fileSize, result);
                }
            }

            @Override
            public void onResult(ScanType scanType2, JunkCategory internalScanType, TypedScanResult typedScanResult, Bundle result) {
                Intrinsics.checkNotNullParameter(scanType2, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // The session starts with no groups and a zero total, which the registry loop
                // below accumulates.
                CleanSession session = new CleanSession();
                session.setSessionType(1008);
                session.setGroups(new ArrayList<>());
                session.setTotalSize(0L);
                ScanRegistry scanRegistry = ScanRegistry.INSTANCE;
                // Turn every pending registry entry with at least one child into a session group
                Iterator<ScanEntry> it = ScanRegistry.pending.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    ScanEntry entry = it.next();
                    JunkNode.Builder builder = JunkNode.Companion;
                    Intrinsics.checkNotNullExpressionValue(entry, "it");
                    // Entries for which from returns null are skipped entirely.
                    JunkNode node = JunkNode.Builder.from(builder, entry, null, 2, null);
                    if (node != null) {
                        // A fresh list is set so the node holds only the children converted here.
                        node.setChildren(new ArrayList<>());
                        Iterable iterable = entry.children;
                        if (iterable != null) {
                            Iterator<ScanEntry> it2 = iterable.iterator();
                            while (it2.hasNext()) {
                                JunkNode junkNode = JunkNode.Builder.from(JunkNode.Companion, it2.next(), null, 2, null);
                                if (junkNode != null) {
                                    ArrayList<JunkNode> children = node.getChildren();
                                    Intrinsics.checkNotNull(children);
                                    children.add(junkNode);
                                }
                            }
                        }
                        Collection collection = node.getChildren();
                        // Nodes left with no converted children are dropped and add nothing to the
                        // total. For example, an entry whose three children all convert to null
                        // yields an empty list and is skipped.
                        if (!(collection == null || collection.isEmpty())) {
                            session.setTotalSize(session.getTotalSize() + node.getSize());
                            session.getGroups().add(node);
                        }
                    }
                }
                ArrayList<JunkGroup> arrayList = new ArrayList<>();
                // Second pass: each kept root becomes a JunkGroup whose title is its label and
                // whose description is that label, or "" when it is null.
                for (JunkNode root : session.getGroups()) {
                    JunkGroup reportGroup = new JunkGroup();
                    reportGroup.setTitle(root.getLabel());
                    String label = root.getLabel();
                    if (label == null) {
                        label = "";
                    }
                    reportGroup.setDescription(label);
                    reportGroup.setSortOrder(root.getSortOrder());
                    // The selected size is the new group's starting value plus the root's size. A
                    // root of size 0 is therefore filtered out below even though it has children.
                    reportGroup.setSelectedSize(reportGroup.getSelectedSize() + root.getSize());
                    reportGroup.setItems(new ArrayList<>());
                    if (root.getChildren() != null) {
                        ArrayList<JunkNode> items = reportGroup.getItems();
                        Intrinsics.checkNotNull(items);
                        ArrayList<JunkNode> children2 = root.getChildren();
                        Intrinsics.checkNotNull(children2);
                        items.addAll(children2);
                    }
                    if (reportGroup.getSelectedSize() > 0) {
                        arrayList.add(reportGroup);
                    }
                }
                // Time elapsed since startScan recorded startTime.
                long duration = SystemClock.elapsedRealtime() - ScanController3.this.startTime;
                CleanCallback cleanCallback = callback;
                for (JunkGroup reportGroup2 : arrayList) {
                    if (cleanCallback != null) {
                        // Groups are reported in session order, each with its own sort order as
                        // the second argument.
                        cleanCallback.onGroupFound(scanType2, reportGroup2.getSortOrder(), reportGroup2);
                    }
                }
                CleanCallback cleanCallback2 = callback;
                // The full list reaches only callbacks that also implement ScanObserver.
                ScanObserver scanObserver = cleanCallback2 instanceof ScanObserver ? (ScanObserver) cleanCallback2 : null;
                if (scanObserver != null) {
                    scanObserver.onResult(scanType2, arrayList, ScanController3.this.stopped);
                }
                // Cleared only after all reporting, so isScanning stays true while the callbacks
                // run.
                ScanController3.this.running = false;
            }
        };
        // State is set before the scan call so that a scanner reporting synchronously has its
        // running = false from onResult left in place rather than overwritten.
        this.stopped = false;
        this.running = true;
        this.startTime = SystemClock.elapsedRealtime();
        ((MediaScanner) ServiceLocator2.videoScanner.getValue()).scan(scanType, scanCallback);
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> arrayList, CleanListener cleanListener) {
        // The supplied node list is not read or merged here.
        ScanHelperKt.checkCallbackArgs(this, cleanListener);
    }

    @Override
    public void setCallback(CleanCallback callback) {
        // The callback is not stored; only the one passed to startScan receives events.
        Intrinsics.checkNotNullParameter(this, "this");
    }
}
