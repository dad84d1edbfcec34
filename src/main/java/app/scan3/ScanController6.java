/*
 * Runs one junk scan at a time and reports the grouped results to the caller's listener. startScan
 * stores the listener, resets the per-scan flags and scanRunner, then starts the lazily created
 * scanner with callbacks. The callbacks send found files straight to the listener and pass typed
 * results to scanRunner, which was built with grouper and the completion function. grouper
 * rebuilds results from a session's nodes, and the completion function hands results to the
 * listener once per scan, and only if the listener is a ScanObserver.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ScanObserver;
import app.scan.engine.MediaScanner;
import app.scan5.ScanHelperKt;
import app.scan.ScanController;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.TreeMap;

public final class ScanController6 implements ScanCallback {
    public boolean scanning;
    public CleanCallback listener;
    public boolean reported;
    public long startTime;
    /**
     * Guards the completion function so a scan reports at most once; startScan sets it back to
     * false.
     */
    public boolean completed;
    /**
     * Rebuilt in place by grouper, so a ScanObserver gets this same list object after every scan.
     */
    public ArrayList<JunkGroup> results = new ArrayList<>();
    /**
     * The scanner is only created on first use, which is the first startScan call.
     */
    public final Lazy<MediaScanner> scanner = LazyKt.lazy(ScanController6Factory.INSTANCE);
    public final Function2<Integer, CleanSession, Unit> grouper;
    public final ScanController scanRunner;
    @NotNull
    public final ScanCallbacks callbacks;
    
    
    public ScanController6() {
        super();
        // Groups the displayed nodes by abbreviation and type into results
        this.grouper = (index, displayedResult) -> {
            // Clearing first means each call replaces earlier groups rather than adding to them.
            results.clear();
            ArrayList<JunkGroup> list = results;
            // The TreeMap orders groups by key string, so results come out sorted by abbreviation
            // and then type rather than in node order.
            TreeMap<String, JunkGroup> groups = new TreeMap<>();
            for (JunkNode node : displayedResult.getNodes()) {
                String abbrev = node.getAbbrev();
                // Nodes with a null or empty abbreviation are dropped from every group.
                if (TextUtils.isEmpty(abbrev)) {
                    continue;
                }
                int type = node.getType();
                // Types 0, 1 and 2 share one group
                if (type == 0 || type == 1 || type == 2) {
                    type = 0;
                }
                String key = abbrev + "_" + type;
                JunkGroup group = groups.get(key);
                if (group == null) {
                    group = new JunkGroup();
                    // The group keeps the type of its first node, not the merged key type: nodes
                    // "A" of type 2 and then "A" of type 1 both use key "A_0", and the group gets
                    // type 2.
                    group.setType(node.getType());
                    group.setAbbrev(abbrev);
                    group.setLabel(abbrev);
                    group.setChildren(new ArrayList<>());
                    groups.put(key, group);
                }
                group.setSize(group.getSize() + node.getSize());
                group.setFileCount(group.getFileCount() + node.getFileCount());
                // Sizes and file counts are added even when a node has no children list.
                if (node.getChildren() != null) {
                    ArrayList<JunkNode> children = group.getChildren();
                    children.addAll(node.getChildren());
                }
            }
            list.addAll(new ArrayList<>(groups.values()));
            return Unit.INSTANCE;
        };
        Function1<ScanType, Unit> onCompleted = scanType -> {
            if (!completed) {
                completed = true;
                SystemClock.elapsedRealtime();
                CleanCallback current = listener;
                ScanObserver observer;
                // Any other listener type gets no result callback, though the flags below are
                // still reset.
                if (current instanceof ScanObserver) {
                    observer = (ScanObserver) current;
                } else {
                    observer = null;
                }
                if (observer != null) {
                    observer.onResult(scanType, results, reported);
                }
                // Clears the scanning and reported flags for the next scan.
                scanning = false;
                reported = false;
            }
            return Unit.INSTANCE;
        };
        this.scanRunner = new ScanController(this.grouper, onCompleted);
        this.callbacks = new ScanCallbacks() {
            @Override
            public void onScanning(@NotNull final ScanType scanType,
                                       @NotNull final JunkCategory internalScanType,
                                       final int progress,
                                       @NotNull final String scanPath,
                                       final long size,
                                       @Nullable final Bundle bundle) {
                // Reads the field on each call, so a new listener set by a later startScan gets
                // the events.
                CleanCallback current = listener;
                if (current != null) {
                    current.onFileFound(scanType, scanPath, size, bundle);
                }
            }

            @Override
            public void onResult(@NotNull final ScanType scanType,
                                       @NotNull final JunkCategory internalScanType,
                                       final TypedScanResult result,
                                       @Nullable final Bundle bundle) {
                // Passes the current listener and reported flag along with the result.
                scanRunner.dispatch(scanType, internalScanType, result, listener, reported, bundle);
            }
        };
    }
    
    @Override
    public void setCallback(@Nullable final CleanCallback listener) {
        // The listener is taken from startScan
    }
    
    @Override
    public boolean isScanning(@NotNull final ScanType scanType) {
        // The scan type is ignored; one flag covers every type.
        return this.scanning;
    }
    
    @Override
    public void startScan(@NotNull final ScanType scanType,
                          @Nullable final CleanCallback listener) {
        this.listener = listener;
        this.scanning = true;
        this.reported = false;
        this.completed = false;
        // Resets scanRunner before the new scan starts, with the flags above cleared first.
        this.scanRunner.reset();
        this.startTime = SystemClock.elapsedRealtime();
        this.scanner.getValue().scan(scanType, this.callbacks);
    }
    
    @Override
    public void mergeResults(@NotNull final ArrayList<JunkNode> nodes,
                             @NotNull final CleanListener listener) {
        ScanHelperKt.checkCallbackArgs(this, listener);
    }
}
