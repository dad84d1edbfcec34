/*
 * Runs a media scan for a ScanType and turns its output into a one-group result for a listener.
 * startScan resets the per-scan flags and the ScanController, then gives the lazily created
 * MediaScanner the callbacks object. Progress events go straight to the CleanCallback, while
 * results pass through the ScanController, which is built with groupCollector and the finish
 * handler. groupCollector rebuilds displayedResult, and the finish handler delivers it once per
 * scan to a callback that is also a ScanObserver. The notified, isScanning and cancelled fields
 * are state shared across these paths.
 */
package app.scan3;

import android.os.Bundle;
import android.os.SystemClock;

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
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScanController9 implements ScanCallback
{
    /**
     * Set by startScan and cleared by the finish handler, or by onResult once notified is set;
     * isScanning(ScanType) returns it whatever type is asked.
     */
    public boolean isScanning;

    public CleanCallback cleanCallback;

    public long startTime;

    public boolean cancelled;

    /**
     * Guards the finish handler so the observer gets at most one onResult per scan; startScan
     * clears it so the next scan can deliver again.
     */
    public boolean notified;

    public ArrayList<JunkGroup> displayedResult = new ArrayList();

    /**
     * The engine is created on the first getValue, which happens in startScan, and the same engine
     * is reused for every later scan.
     */
    public final Lazy scannerLazy = LazyKt.lazy(ResultFactory.INSTANCE);

    public final ScanController resultsFlow;

    public final ScanCallbacks callbacks;

    @Override
    public void setCallback(CleanCallback listener)
    {
        // The listener is not stored here; only startScan sets cleanCallback.
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean isScanning(ScanType scanType)
    {
        Intrinsics.checkNotNullParameter(scanType, "scanType");

        return this.isScanning;
    }

    @Override
    public void startScan(ScanType scanType, CleanCallback listener)
    {
        Intrinsics.checkNotNullParameter(scanType, "scanType");

        // All per-scan fields are reset before the engine starts, so callbacks from this scan see
        // fresh state; if notified stayed true, the finish handler would skip delivery.
        this.cleanCallback = listener;
        this.isScanning = true;
        this.cancelled = false;
        this.notified = false;
        this.resultsFlow.reset();
        this.startTime = SystemClock.elapsedRealtime();

        ((MediaScanner) this.scannerLazy.getValue()).scan(scanType, this.callbacks);
    }

    @Override
    public void mergeResults(ArrayList<JunkNode> allItems, CleanListener listener)
    {
        // Only passes this object and the listener to ScanHelperKt.checkCallbackArgs; allItems is
        // not used here.
        ScanHelperKt.checkCallbackArgs(this, listener);
    }

    // Rebuilds the displayed result as a single group from the delivered session
    public final Function2<Integer, CleanSession, Unit> groupCollector = new Function2()
    {
        @Override
        public final Object invoke(Object index, Object session)
        {
            ((Number) index).intValue();

            // The index argument is read but not used; only the session shapes the result.
            CleanSession it = (CleanSession) session;

            Intrinsics.checkNotNullParameter(it, "displayedResult");

            // The previous result is discarded, so displayedResult holds exactly one group after
            // each call.
            ScanController9.this.displayedResult.clear();
            ArrayList<JunkGroup> result = ScanController9.this.displayedResult;

            JunkGroup group = new JunkGroup();
            group.setType(101);
            group.setTotalSize(it.getTotalSize());
            group.setItems(it.getItems());
            if(group.getItems() != null)
            {
                ArrayList<JunkNode> items = group.getItems();

                Intrinsics.checkNotNull(items);

                // Children are pruned only when the list is non-empty and the group's size is
                // non-zero; otherwise the items are kept exactly as the session gave them.
                if(!items.isEmpty() && group.getSize() != 0L)
                {
                    ArrayList<JunkNode> children = group.getItems();

                    Intrinsics.checkNotNull(children);
                    Iterator<JunkNode> iterator = children.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "groupItem.children!!.iterator()");

                    // Drop empty children, attach the rest to the group
                    while(iterator.hasNext())
                    {
                        Object next = iterator.next();

                        Intrinsics.checkNotNullExpressionValue(next, "childIterator.next()");

                        JunkNode node = (JunkNode) next;
                        // Example: children of sizes 0, 5 and 3 leave two nodes, each pointing
                        // back to this group. Removing through the iterator avoids a
                        // ConcurrentModificationException while the loop runs.
                        if(node.getSize() == 0L)
                            iterator.remove();
                        else
                            node.setGroup(group);
                    }
                }
            }

            result.add(group);

            return Unit.INSTANCE;
        }
    };

    public ScanController9()
    {
        Function1<ScanType, Unit> finishHandler = new Function1<ScanType, Unit>()
        {
            @Override
            public Unit invoke(ScanType scanType)
            {
                Intrinsics.checkNotNullParameter(scanType, "scanType");

                if(!ScanController9.this.notified)
                {
                    ScanController9.this.notified = true;
                    long endTime = SystemClock.elapsedRealtime();
                    long startTime = ScanController9.this.startTime;
                    CleanCallback callback = ScanController9.this.cleanCallback;
                    // Only a callback that also implements ScanObserver receives the result; with
                    // a plain CleanCallback or none, the flags are still cleared.
                    ScanObserver scanObserver = (callback instanceof ScanObserver) ? (ScanObserver) callback : null;
                    if(scanObserver != null)
                    {
                        scanObserver.onResult(scanType, ScanController9.this.displayedResult, ScanController9.this.cancelled);
                    }
                    ScanController9.this.isScanning = false;
                    ScanController9.this.cancelled = false;
                }
                return Unit.INSTANCE;
            }
        };

        // Both functions are handed to the ScanController, which onResult feeds through dispatch
        // and startScan clears through reset.
        this.resultsFlow = new ScanController(this.groupCollector, finishHandler);
        this.callbacks = new ScanCallbacks()
        {
            @Override
            public void onScanning(ScanType scanType,
                    JunkCategory internalScanType,
                    int scanId,
                    String scanPath,
                    long size,
                    Bundle extras)
            {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                CleanCallback callback = ScanController9.this.cleanCallback;
                // Progress is forwarded only when startScan was given a callback.
                if(callback != null)
                {
                    callback.onFileFound(scanType, scanPath, size, extras);
                }
            }

            @Override
            public void onResult(ScanType scanType,
                    JunkCategory internalScanType,
                    TypedScanResult result,
                    Bundle extras)
            {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
                // The callback and cancelled flag are read at delivery time and passed with each
                // result.
                ScanController9.this.resultsFlow.dispatch(scanType, internalScanType, result, ScanController9.this.cleanCallback, ScanController9.this.cancelled, extras);
                // Clears the flag after a delivered result only once the finish handler has
                // run.
                if(ScanController9.this.notified)
                    ScanController9.this.isScanning = false;
            }
        };
    }
}
