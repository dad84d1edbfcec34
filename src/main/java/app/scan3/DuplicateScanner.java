/*
 * Builds one duplicate-file group for a clean scan, taken either from the duplicate finder's
 * cached session or from a fresh pass of the deep-clean scanner. startScan first prunes and
 * re-reads the cache. If the cache still holds items, it reports them at once. Otherwise it sets
 * running, starts the deep scan, and relays that scan's events to the caller. When the deep scan
 * delivers its result, the cache is read again, or duplicates are computed from a cached file
 * list, and running is cleared.
 */
package app.scan3;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;

import app.scan5.ScanHelperKt;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.ScanObserver;
import app.clean.junk.AppContext;
import app.clean.junk.model.CleanSession;
import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.scan.result.ScanProvider;
import app.clean.model.CleanCallback;
import app.clean.model.CleanError;
import app.clean.model.CleanListener;
import app.clean.model.ScanType;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DuplicateScanner implements ScanCallback {
    /** The duplicate finder and its cached duplicate session. */
    private static final app.duplicate.DuplicateScanner finder = app.duplicate.DuplicateScanner.INSTANCE;
    /**
     * Reset to false by each startScan and passed as the third onResult argument on every path;
     * nothing in this class sets it to true.
     */
    public boolean notified;
    /**
     * Set only when the deep scan is launched and cleared in that scan's onResult; a scan answered
     * from the cache never sets it.
     */
    public boolean running;

    @Override
    public void setCallback(CleanCallback callback) {
        // Only this is null-checked and the callback is not stored; startScan receives its own
        // callback instead.
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // scanType is ignored, because this flag tracks only the one duplicate scan.
        return this.running;
    }

    @Override
    public void startScan(final ScanType scanType, final CleanCallback cb) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        this.notified = false;
        // Whichever path runs fills this same group, which the caller receives wrapped in a
        // one-element list.
        final JunkGroup group = new JunkGroup();
        group.setSortOrder(1019);
        group.setTitle("str_res_alis_duplicate_file");
        group.setDescription("str_res_alis_duplicate_file");
        // The holder lets the anonymous observer below replace the session, which a plain local
        // could not be reassigned from inside the inner class.
        final Ref.ObjectRef<CleanSession> cleanSession = new Ref.ObjectRef<>();
        // Groups left with one file are pruned from the cache before it is read, and the
        // surviving session is stored back.
        finder.pruneSmallGroups(finder.getValidCachedResult());
        // The finder is asked again after pruning; a non-null session is written back with
        // setCachedResult before being read into cleanSession.
        if(finder.getValidCachedResult() != null) {
            CleanSession cachedResult = finder.getValidCachedResult();
            Intrinsics.checkNotNull(cachedResult);
            finder.setCachedResult(cachedResult);
        }
        cleanSession.element = finder.getValidCachedResult();
        // Reuse a cached result when it already holds items
        if(!(cleanSession.element == null || cleanSession.element.getItems().isEmpty())) {
            group.setItems(cleanSession.element.getItems());
            group.setSelectedSize(cleanSession.element.getTotalSize());
            group.setSubtitle(cleanSession.element.getSubtitle());
            // A callback that is not a ScanObserver gets no result on this path, although it may
            // still receive events on the deep-scan path.
            ScanObserver clientObserver = cb instanceof ScanObserver ? (ScanObserver) cb : null;
            if(clientObserver != null) {
                clientObserver.onResult(scanType, new ArrayList(Arrays.asList(group)), this.notified);
            }
        } else {
            long startTime = SystemClock.elapsedRealtime();
            this.running = true;
            // The deep scan always runs as DUPLICATE_FILE, while events are passed on under the
            // caller's scanType.
            ScanRegistry.deepCleanScanner.startScan(ScanType.DUPLICATE_FILE, new ScanObserver() {
                @Override
                public void onStatusChanged(ScanType st, ScanProvider scanProvider, boolean silent) {
                    // Status changes are only checked here and are not passed to the caller.
                    ScanHelperKt.checkScanArgs(this, st, scanProvider);
                }

                @Override
                public void onGroupFound(ScanType scanType, int progress, JunkGroup currentGroup) {
                    Intrinsics.checkNotNullParameter(scanType, "scanType");
                    CleanCallback cleanCallback = cb;
                    if(cleanCallback != null) {
                        cleanCallback.onGroupFound(scanType, progress, currentGroup);
                    }
                }

                @Override
                public void onResult(ScanType st, ArrayList<JunkGroup> group1, boolean isScanning) {
                    Intrinsics.checkNotNullParameter(st, "st");
                    ScanObserver clientObserver;
                    // The same prune and store-back steps as in startScan run again, because the
                    // deep scan may have changed the cached session since then.
                    finder.pruneSmallGroups(finder.getValidCachedResult());
                    if(finder.getValidCachedResult() != null) {
                        CleanSession cachedResult = finder.getValidCachedResult();
                        Intrinsics.checkNotNull(cachedResult);
                        finder.setCachedResult(cachedResult);
                    }
                    cleanSession.element = finder.getValidCachedResult();
                    // With no cached session, duplicates are computed from the file list held in
                    // ScanResultCache.
                    if(cleanSession.element == null) {
                        TypedScanResult filesList = ScanResultCache.get(127);
                        Context applicationContext = AppContext.Cipher2.getContext();
                        // If either the context or the file list is missing, an empty list is
                        // still reported so the caller is not left waiting.
                        if(applicationContext == null || filesList == null) {
                            clientObserver = cb instanceof ScanObserver ? (ScanObserver) cb : null;
                            if(clientObserver != null) {
                                clientObserver.onResult(scanType, new ArrayList(), DuplicateScanner.this.notified);
                            }
                        } else {
                            // The computed session is kept in the shared holder and fills the
                            // group exactly as a cached one would.
                            cleanSession.element = finder.findDuplicates(applicationContext, filesList);
                            group.setItems(((CleanSession) cleanSession.element).getItems());
                            group.setSelectedSize(((CleanSession) cleanSession.element).getTotalSize());
                            group.setSubtitle(((CleanSession) cleanSession.element).getSubtitle());
                            clientObserver = cb instanceof ScanObserver ? (ScanObserver) cb : null;
                            if(clientObserver != null) {
                                clientObserver.onResult(scanType, new ArrayList(Arrays.asList(group)), DuplicateScanner.this.notified);
                            }
                        }
                    } else {
                        group.setItems(((CleanSession) cleanSession.element).getItems());
                        group.setSelectedSize(((CleanSession) cleanSession.element).getTotalSize());
                        group.setSubtitle(((CleanSession) cleanSession.element).getSubtitle());
                        clientObserver = cb instanceof ScanObserver ? (ScanObserver) cb : null;
                        if(clientObserver != null) {
                            clientObserver.onResult(scanType, new ArrayList(Arrays.asList(group)), DuplicateScanner.this.notified);
                        }
                    }

                    // Cleared on every branch after the result is sent, so isScanning reads false
                    // only once the caller has its answer.
                    DuplicateScanner.this.running = false;
                }

                @Override
                public void onFileFound(ScanType st, String scanPath, long size, Bundle extra) {
                    Intrinsics.checkNotNullParameter(st, "st");
                    Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                    CleanCallback cleanCallback = cb;
                    if(cleanCallback != null) {
                        // Uses the outer scanType rather than st, matching the type the caller
                        // asked for.
                        cleanCallback.onFileFound(scanType, scanPath, size, extra);
                    }
                }

                @Override
                public void onError(CleanError cleanError) {
                    // Errors are passed to ScanHelperKt.notifyFailed together with this observer.
                    ScanHelperKt.notifyFailed(this, cleanError);
                }

                @Override
                public void onProgress(ScanType st, int count) {
                    Intrinsics.checkNotNullParameter(st, "st");
                    CleanCallback cleanCallback = cb;
                    if(cleanCallback != null) {
                        cleanCallback.onProgress(scanType, count);
                    }
                }
            });
        }

    }

    @Override
    public void mergeResults(final ArrayList<JunkNode> toClean, CleanListener cleanListener) {
        // Only the arguments are checked here; toClean is not read.
        ScanHelperKt.checkCallbackArgs(this, cleanListener);
    }
}
