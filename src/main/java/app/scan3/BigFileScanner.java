/*
 * Finds big files, either from a cached scan result or by delegating to the deep-clean scanner,
 * and reports them to a caller's CleanCallback. startScan wraps the caller in an anonymous
 * ScanObserver that forwards file, group and progress events. When its result arrives, the
 * observer keeps only groups with sort order 1006. A cached entry is turned into one such group
 * and pushed through the same observer, so both paths deliver results the same way. The pending
 * flag ties isScanning to a delegated scan that is still running.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;

import app.cache2.ScanEntry;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.clean.junk.AppContext;
import app.cleaner.scan.ScanObserver;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.scan.result.ScanProvider;
import app.clean.model.CleanCallback;
import app.clean.model.CleanError;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import app.scan5.ScanHelperKt;
import kotlin.collections.CollectionsKt;

public final class BigFileScanner implements ScanCallback {
    /**
     * Reset to false by every startScan and passed unchanged as the third argument of each result
     * delivered to the caller.
     */
    public boolean scanning;
    /**
     * True only from the start of a delegated scan until the observer receives its result.
     */
    public boolean pending;

    @Override 
    public void mergeResults(ArrayList<JunkNode> arrayList, CleanListener cleanListener) {
        ScanHelperKt.checkCallbackArgs(this, cleanListener);
    }

    @Override 
    public void setCallback(CleanCallback cleanCallback) {
        // Nothing to release.
    }

    @Override 
    public boolean isScanning(ScanType scanType) {
        // Ignores the scan type; scans served from the cache never set pending, so they always
        // report false here.
        return this.pending;
    }

    @Override 
    public void startScan(ScanType scanType, final CleanCallback cleanCallback) {
        // Without an application context the method returns at once and no callback is ever
        // invoked.
        if (AppContext.Cipher2.getContext() == null) {
            return;
        }
        ScanObserver scanObserver = new ScanObserver() {
            @Override
            public void onFileFound(ScanType type, String scanPath, long j, Bundle bundle) {
                CleanCallback cb = cleanCallback;
                if (cb != null) {
                    cb.onFileFound(type, scanPath, j, bundle);
                }
            }

            @Override 
            public void onResult(ScanType st, ArrayList<JunkGroup> results, boolean changed) {
                // Only groups whose sort order is 1006 survive; a null result list still yields an
                // empty list that is forwarded.
                ArrayList<JunkGroup> filtered = new ArrayList<>();
                if (results != null) {
                    Iterator<JunkGroup> it = results.iterator();
                    while (it.hasNext()) {
                        JunkGroup next = it.next();
                        if (next.getSortOrder() == 1006) {
                            filtered.add(next);
                        }
                    }
                }
                CleanCallback cb = cleanCallback;
                // Results reach the caller only if its callback also implements ScanObserver; a
                // plain CleanCallback gets files, groups and progress but no final result.
                ScanObserver observer = cb instanceof ScanObserver ? (ScanObserver) cb : null;
                if (observer != null) {
                    observer.onResult(st, filtered, BigFileScanner.this.scanning);
                }
                // Cleared even when no observer was notified, so isScanning drops to false after
                // every delegated result.
                BigFileScanner.this.pending = false;
            }

            @Override
            public void onGroupFound(ScanType type, int i, JunkGroup junkGroup) {
                CleanCallback cb = cleanCallback;
                if (cb != null) {
                    cb.onGroupFound(type, i, junkGroup);
                }
            }

            @Override
            public void onError(CleanError error) {
                ScanHelperKt.notifyFailed(this, error);
            }

            @Override
            public void onStatusChanged(ScanType type, ScanProvider provider, boolean changed) {
                ScanHelperKt.checkScanArgs(this, type, provider);
            }

            @Override 
            public void onProgress(ScanType st, int status) {
                CleanCallback cb = cleanCallback;
                if (cb != null) {
                    cb.onProgress(st, status);
                }
            }
        };
        this.scanning = false;
        TypedScanResult entry = ScanResultCache.get(105);
        SystemClock.elapsedRealtime();
        if (entry != null) {
            CleanSession cleanSession = new CleanSession();
            cleanSession.setType(1006);
            // Items the builder turns into null are skipped and add to neither total; for example,
            // nodes of 10 and 20 bytes give a total size of 30.
            for (ScanEntry item : entry.items) {
                JunkNode node = JunkNode.Builder.createDefault(JunkNode.builder, item, null, 2, null);
                if (node != null) {
                    cleanSession.setTotalSize(cleanSession.getTotalSize() + node.getSize());
                    cleanSession.setFileCount(cleanSession.getFileCount() + node.getFileCount());
                    cleanSession.getNodes().add(node);
                }
            }
            JunkGroup junkGroup = new JunkGroup();
            junkGroup.setTitleKey("str_res_alis_bigfile_junk");
            junkGroup.setDescriptionKey("str_res_alis_bigfile_junk");
            junkGroup.setSortOrder(1006);
            junkGroup.setItems(cleanSession.getNodes());
            junkGroup.setSelectedSize(cleanSession.getTotalSize());
            junkGroup.setFileCount(cleanSession.getFileCount());
            // Reported through the wrapper rather than the callback directly, so the single group
            // passes the same 1006 filter in onResult as a delegated result would.
            scanObserver.onGroupFound(scanType, junkGroup.getSortOrder(), junkGroup);
            ArrayList<JunkGroup> groups = CollectionsKt.arrayListOf(new JunkGroup[]{junkGroup});
            ((ScanObserver) scanObserver).onResult(scanType, groups, this.scanning);
            return;
        }
        // Set before delegating so that isScanning reports true until the observer's onResult
        // clears it.
        this.pending = true;
        ScanRegistry.deepCleanScanner.startScan(ScanType.BIG_FILE, scanObserver);
    }
}
