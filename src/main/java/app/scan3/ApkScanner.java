/*
 * Builds an APK cleanup result and forwards scan events to a caller's CleanCallback. startScan
 * stores the callback, resets completed and sets running. It then either feeds the cached result
 * under key 101 straight into scanCallbacks.onResult, or starts a deep APK scan whose observer
 * relays file, group and progress events and, on its result, re-reads that same cache entry.
 * scanCallbacks.onResult sorts entries into two category nodes and wraps them in one JunkGroup. It
 * reports that group through onGroupFound and, when the callback is also a ScanObserver, through
 * onResult, then clears running.
 */
package app.scan3;

import android.os.Bundle;

import app.cache2.ScanEntry;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.scan5.ScanHelperKt;
import app.cleaner.scan.LockHolder;
import app.clean.junk.model.CleanBundles;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.scan.result.ScanProvider;
import app.clean.model.CleanCallback;
import app.clean.model.CleanError;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ApkScanner implements ScanCallback {
    /**
     * Set by startScan and cleared at the end of scanCallbacks.onResult; isScanning reports it for
     * any scan type.
     */
    public boolean running;
    /**
     * Stored by startScan; every relay copies it into a local and skips the call when it is null.
     */
    public CleanCallback callback;
    /**
     * Reset to false by startScan and passed as the last argument of ScanObserver.onResult; within
     * this class it is only ever assigned false.
     */
    public boolean completed;

    /**
     * Turns progress and a finished typed result into callback events; both startScan paths end in
     * onResult here.
     */
    public final ScanCallbacks scanCallbacks = new ScanCallbacks() {
        @Override
        public void onScanning(ScanType scanType, JunkCategory internalScanType, int progress,
                               String scanPath, long size, Bundle stats) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            // Forwards the path, size and stats as a found file.
            CleanCallback callback3 = callback;
            if (callback3 != null) {
                callback3.onFileFound(scanType, scanPath, size, stats);
            }
        }

        @Override
        public void onResult(ScanType scanType, JunkCategory internalScanType,
                                   TypedScanResult result, Bundle stats) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

            CleanSession session = new CleanSession();
            // Nodes are built under the shared node lock, as in ScanResultCollector.
            synchronized (LockHolder.lock) {

            session.setStatus(1003);
            Iterable<ScanEntry> entries;
            // A null result is allowed: both category nodes are still created, and the group is
            // reported with zero sizes.
            if (result == null) {
                entries = null;
            } else {
                entries = result.items;
            }

            // APKs are split into an "installed" and a "not installed" node.
            JunkNode cat1 = new JunkNode();
            cat1.setSelected(false);
            cat1.setId(10031);
            cat1.setChildren(new ArrayList<JunkNode>());
            cat1.setTitle("str_res_alis_apk_installed");
            cat1.setPath("str_res_alis_apk_installed");
            cat1.setCategoryId(101);

            JunkNode cat2 = new JunkNode();
            cat2.setSelected(false);
            cat2.setId(10032);
            cat2.setChildren(new ArrayList<JunkNode>());
            cat2.setTitle("str_res_alis_apk_not_installed");
            cat2.setPath("str_res_alis_apk_not_installed");
            cat2.setCategoryId(101);

            session.getItems().add(cat1);
            session.getItems().add(cat2);

            if (entries != null) {
                for (ScanEntry entry : entries) {
                    // Entries for which the factory returns null are skipped and add nothing to
                    // any total.
                    JunkNode child = JunkNode.Factory.build(
                            JunkNode.ENTRY_TYPE, entry, null, 2, null);
                    if (child == null) continue;
                    // Session totals sum every kept child, so they always equal the two category
                    // totals added together.
                    session.setTotalSize(session.getTotalSize() + child.getTotalSize());
                    session.setSelectedSize(session.getSelectedSize() + child.getSelectedSize());
                    // isRoot() picks the bucket: children for which it is true go under the first
                    // node, all others under the second; each child's id is overwritten with the
                    // same value either way.
                    if (child.isRoot()) {
                        cat1.setTotalSize(cat1.getTotalSize() + child.getTotalSize());
                        cat1.setSelectedSize(cat1.getSelectedSize() + child.getSelectedSize());
                        child.setId(1003);
                        ArrayList<JunkNode> children = cat1.getChildren();
                        // Both children lists were created above, so these checks only satisfy the
                        // non-null contract.
                        Intrinsics.checkNotNull(children);
                        children.add(child);
                    } else {
                        cat2.setTotalSize(cat2.getTotalSize() + child.getTotalSize());
                        cat2.setSelectedSize(cat2.getSelectedSize() + child.getSelectedSize());
                        child.setId(1003);
                        ArrayList<JunkNode> children2 = cat2.getChildren();
                        Intrinsics.checkNotNull(children2);
                        children2.add(child);
                    }
                }
            }

            // A category is selected only when all of its size is selected. For example, children
            // of 300 and 500 with only the 300 selected give 300 != 800, so false; with both
            // selected, 800 == 800 gives true. A category with zero size keeps the false set when
            // it was built.
            if (cat1.getTotalSize() > 0) {
                cat1.setSelected(cat1.getSelectedSize() == cat1.getTotalSize());
            }
            if (cat2.getTotalSize() > 0) {
                cat2.setSelected(cat2.getSelectedSize() == cat2.getTotalSize());
            }
            }

            // The group is built after the lock is released and takes the session's item list and
            // sizes.
            JunkGroup group = new JunkGroup();
            group.setTitle("str_res_alis_apk_clean");
            group.setDescription("str_res_alis_apk_clean");
            group.setSortOrder(1003);
            group.setItems(session.getItems());
            group.setSelectedSize(session.getSelectedSize());
            group.setSize(session.getTotalSize());

            CleanCallback callback3 = callback;
            if (callback3 != null) {
                callback3.onGroupFound(scanType, group.getSortOrder(), group);
            }

            CleanCallback callback4 = callback;
            // When the callback also implements ScanObserver, the group is delivered twice: once
            // via onGroupFound and once in a single-item list.
            ScanObserver scanObserver = callback4 instanceof ScanObserver ? (ScanObserver) callback4 : null;
            if (scanObserver != null) {
                scanObserver.onResult(scanType, CollectionsKt.arrayListOf(new JunkGroup[]{group}), completed);
            }
            // Cleared last, so isScanning stays true until both callbacks have returned.
            running = false;
        }
    };

    @Override
    public void setCallback(CleanCallback callback) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        // Returns the shared flag whichever scan type is asked about.
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        return running;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // State is set before either path runs because the cached path calls onResult directly,
        // and that call reads callback and clears running before startScan returns.
        this.callback = callback;
        completed = false;
        running = true;

        // Reuse a cached APK result if there is one, otherwise run a fresh APK scan.
        TypedScanResult cached = ScanResultCache.INSTANCE.get(101);
        if (cached != null) {
            // Cached results are reported with a bundle from toBundle(true), while the fresh-scan
            // path passes null stats.
            scanCallbacks.onResult(scanType, JunkCategory.APK, cached,
                    CleanBundles.INSTANCE.toBundle(true));
        } else {
            // The deep scan always runs with ScanType.APK; relayed events carry whatever scan type
            // the deep scanner reports.
            ScanRegistry.deepCleanScanner.startScan(ScanType.APK, new ScanObserver() {
                @Override
                public void onFileFound(ScanType scanType, String scanPath, long size, Bundle stats) {
                    Intrinsics.checkNotNullParameter(scanType, "scanType");
                    Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                    CleanCallback callback3 = callback;
                    if (callback3 != null) {
                        callback3.onFileFound(scanType, scanPath, size, stats);
                    }
                }

                @Override
                public void onResult(ScanType scanType, ArrayList<JunkGroup> items, boolean hasPrivilege) {
                    Intrinsics.checkNotNullParameter(scanType, "scanType");
                    // The items list and hasPrivilege are not used; the result is read back from
                    // the cache under key 101. A missing entry therefore yields the empty
                    // null-result group.
                    TypedScanResult result = ScanResultCache.INSTANCE.get(101);
                    scanCallbacks.onResult(scanType, JunkCategory.APK, result, null);
                }

                @Override
                public void onGroupFound(ScanType scanType, int groupId, JunkGroup group) {
                    Intrinsics.checkNotNullParameter(scanType, "scanType");
                    CleanCallback callback3 = callback;
                    if (callback3 != null) {
                        callback3.onGroupFound(scanType, groupId, group);
                    }
                }

                @Override
                public void onError(CleanError error) {
                    ScanHelperKt.notifyFailed(this, error);
                }

                @Override
                public void onStatusChanged(ScanType scanType, ScanProvider provider, boolean isPriority) {
                    ScanHelperKt.checkScanArgs(this, scanType, provider);
                }

                @Override
                public void onProgress(ScanType scanType, int progress) {
                    Intrinsics.checkNotNullParameter(scanType, "scanType");
                    CleanCallback callback3 = callback;
                    if (callback3 != null) {
                        callback3.onProgress(scanType, progress);
                    }
                }
            });
        }
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> list, CleanListener listener) {
        // Only the listener is handed to the helper; the list is not read here.
        ScanHelperKt.checkCallbackArgs(this, listener);
    }
}
