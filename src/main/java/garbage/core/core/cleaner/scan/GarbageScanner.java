/*
 * Runs one garbage scan at a time for the scan type a subclass picks, and passes its events on to
 * registered callers. startScan adds a CleanCallback to the handler list and calls execute, which
 * sets the scanning flag under lock; run then passes an inner CleanCallback to
 * AppContext.Cipher2.startScanSafe. File, progress and group events go to every current handler.
 * An end event (onStatusChanged, or onError with a code other than SDK_SCANNING) clears the flag,
 * then notifies and removes every handler and listener. A callback added while a scan runs joins
 * that scan instead of starting a second one.
 */
package garbage.core.core.cleaner.scan;

import android.os.Bundle;
import android.util.Log;

import app.clean.junk.AppContext;
import app.clean.junk.model.JunkGroup;
import app.scan.result.ScanProvider;
import app.clean.model.CleanCallback;
import app.clean.model.CleanError;
import app.clean.model.CleanStatus;
import app.clean.model.ScanType;
import app.garbage.scan.Headers;
import app.garbage.scan.ScanCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public abstract class GarbageScanner {
    /**
     * Created on first use with synchronized initialization, so every thread gets the same list
     * instance; that matters because the instance is also the monitor that addListener and the
     * end-event loops lock on.
     */
    public final Lazy<List<ScanCallback>> listeners = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, ListenerListFactory.INSTANCE);
    /**
     * Built the same way as listeners; this one list object is the monitor for startScan and for
     * every loop that passes events on, so code that touches it elsewhere must lock it too.
     */
    public final Lazy<List<CleanCallback>> handlers = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, HandlerListFactory.INSTANCE);
    /**
     * Guards the check-and-set of scanning in execute, so two callers cannot both start a scan.
     */
    public final Object lock = new Object();
    /**
     * Set by execute and cleared by either end event; every read and write happens inside lock.
     */
    public final AtomicBoolean scanning = new AtomicBoolean(false);

    public GarbageScanner() {
    }

    // The per-type subclasses call this one; the argument is not used.
    public GarbageScanner(Object unused) {
        this();
    }


    /**
     * Returns the live shared list, not a copy; any caller that walks or changes it must
     * synchronize on the returned object.
     */
    public final List<CleanCallback> getHandlers() {
        return (List) this.handlers.getValue();
    }


    public final List<ScanCallback> getListeners() {
        return (List) this.listeners.getValue();
    }


    /**
     * Passed to startScanSafe to choose what is scanned, and used again in onStatusChanged to pick
     * which size the listeners receive.
     */
    public abstract ScanType getScanType();


    public final boolean isScanning() {
        boolean running;
        synchronized (this.lock) {
            // Reading under lock orders this read after any check-and-set in execute, though the
            // answer can change as soon as the lock is released.
            running = this.scanning.get();
        }
        return running;
    }


    // Starts a scan unless one is already running; handlers and listeners are notified and then cleared when it ends.
    public void execute() {
        synchronized (this.lock) {
            if (this.scanning.get()) {
                Log.i("GarbageScanner", "(" + this + ") 扫描进程正在进行中，不重复执行扫描: ");
                return;
            }
            // This always succeeds, because the flag was just seen false while holding the lock.
            // Example: two threads call startScan together; the first sets true and scans, the
            // second logs and returns, and its callback rides along on the first scan.
            this.scanning.compareAndSet(false, true);
        }
        // Called after the lock is released, so the lock covers only the flag check and not the
        // scan setup.
        run();
    }

    // Runs the scan itself once execute has marked this instance as scanning.
    public void run() {
        Log.i("GarbageScanner", "(" + this + ") 开始扫描...: ");
        // This callback stays registered with AppContext until onStatusChanged, or until onError
        // with a code other than SDK_SCANNING.
        AppContext.Cipher2.startScanSafe(getScanType(), new CleanCallback() {
            @Override
            public void onFileFound(ScanType scanType, String scanPath, long fileSize, Bundle bundle) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                Log.i("GarbageScanner", "(" + GarbageScanner.this + ") onScanning: scanType=" + scanType + ",scanPath=" + scanPath + ", fileSize=" + fileSize + ", bundle=" + bundle + ".");
                List<CleanCallback> handlers = GarbageScanner.this.getHandlers();
                GarbageScanner scanner = GarbageScanner.this;
                // Iterating under the list's monitor keeps startScan from changing the list
                // during the loop.
                synchronized (handlers) {
                    // Walks the live list directly, which is fine here because nothing removes
                    // handlers during this loop.
                    Iterator iterator = scanner.getHandlers().iterator();
                    while (iterator.hasNext()) {
                        ((CleanCallback) iterator.next()).onFileFound(scanType, scanPath, fileSize, bundle);
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
            }


            @Override
            public void onProgress(ScanType scanType, int progress) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Log.i("GarbageScanner", "(" + GarbageScanner.this + ") onScanning: scanType=" + scanType + ",progress=" + progress + ".");
                Iterable iterable = GarbageScanner.this.getHandlers();
                GarbageScanner scanner = GarbageScanner.this;
                synchronized (iterable) {
                    // Listeners are not told about progress; they only hear the single end result.
                    Iterator iterator = scanner.getHandlers().iterator();
                    while (iterator.hasNext()) {
                        ((CleanCallback) iterator.next()).onProgress(scanType, progress);
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
            }


            @Override
            public void onGroupFound(ScanType scanType, int displayType, JunkGroup itemScanData) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Log.i("GarbageScanner", "(" + GarbageScanner.this + ") onItemScanFinish: scanType=" + scanType + ",displayType=" + displayType + ", itemScanData=" + itemScanData + ".");
                Iterable iterable = GarbageScanner.this.getHandlers();
                GarbageScanner scanner = GarbageScanner.this;
                synchronized (iterable) {
                    // Each group result is passed on unchanged to every handler that is registered
                    // when it arrives.
                    Iterator iterator = scanner.getHandlers().iterator();
                    while (iterator.hasNext()) {
                        ((CleanCallback) iterator.next()).onGroupFound(scanType, displayType, itemScanData);
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
            }


            @Override
            public void onError(CleanError failInfo) {
                Intrinsics.checkNotNullParameter(failInfo, "failInfo");
                Log.i("GarbageScanner", "(" + GarbageScanner.this + ") onScanFail: failInfo=" + failInfo);
                // A failure caused by a scan already in progress keeps the callbacks registered.
                if (failInfo.getCode() != CleanStatus.SDK_SCANNING.getCode()) {
                    AppContext.Cipher2.removeCallback(this);
                    GarbageScanner scanner = GarbageScanner.this;
                    synchronized (scanner.lock) {
                        // The flag is cleared before handlers are told, so a handler that calls
                        // startScan from inside onError starts a new scan instead of being turned
                        // away as a duplicate.
                        scanner.scanning.compareAndSet(true, false);
                    }
                    List<CleanCallback> handlers = GarbageScanner.this.getHandlers();
                    GarbageScanner handlerOwner = GarbageScanner.this;
                    synchronized (handlers) {
                        // Loops over a copy because each handler is removed from the live list
                        // inside the loop; removing from the list being iterated would throw
                        // ConcurrentModificationException.
                        Iterator iterator = new ArrayList<CleanCallback>(handlerOwner.getHandlers()).iterator();
                        while (iterator.hasNext()) {
                            CleanCallback handler = (CleanCallback) iterator.next();
                            handler.onError(failInfo);
                            // Handlers are one-shot: each gets one end event and is then dropped.
                            // To hear about the next scan it must call startScan again.
                            handlerOwner.getHandlers().remove(handler);
                        }
                        Unit unit2 = Unit.INSTANCE;
                    }
                    List<ScanCallback> listeners = GarbageScanner.this.getListeners();
                    GarbageScanner listenerOwner = GarbageScanner.this;
                    synchronized (listeners) {
                        Iterator iterator = listenerOwner.getListeners().iterator();
                        while (iterator.hasNext()) {
                            ((ScanCallback) iterator.next()).onError(failInfo);
                            // Removing through the iterator is the one way to drop entries while
                            // walking the live list; each listener gets exactly one onError and is
                            // then gone.
                            iterator.remove();
                        }
                        Unit unit3 = Unit.INSTANCE;
                    }
                }
            }


            @Override
            public void onStatusChanged(ScanType scanType, ScanProvider scanResult, boolean isManual) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(scanResult, "scanResult");
                Log.i("GarbageScanner", "(" + GarbageScanner.this + ") onScanFinish: scanType=" + scanType + ",scanResult=" + scanResult + ", isManual=" + isManual);
                // Worked out before any cleanup, from the result for this scanner's own type
                // rather than the scanType argument; every listener gets this same number through
                // onSuccess.
                long totalSize = Headers.getSize(scanResult, GarbageScanner.this.getScanType());
                AppContext.Cipher2.removeCallback(this);
                GarbageScanner scanner = GarbageScanner.this;
                synchronized (scanner.lock) {
                    // Cleared before notifying, for the same reason as in onError: a handler that
                    // starts another scan from this callback must not find the flag still set.
                    scanner.scanning.compareAndSet(true, false);
                }
                List<CleanCallback> handlers = GarbageScanner.this.getHandlers();
                GarbageScanner handlerOwner = GarbageScanner.this;
                synchronized (handlers) {
                    Iterator iterator = new ArrayList<CleanCallback>(handlerOwner.getHandlers()).iterator();
                    while (iterator.hasNext()) {
                        CleanCallback handler = (CleanCallback) iterator.next();
                        handler.onStatusChanged(scanType, scanResult, isManual);
                        handlerOwner.getHandlers().remove(handler);
                    }
                    Unit unit2 = Unit.INSTANCE;
                }
                List<ScanCallback> listeners = GarbageScanner.this.getListeners();
                GarbageScanner listenerOwner = GarbageScanner.this;
                synchronized (listeners) {
                    Iterator iterator = listenerOwner.getListeners().iterator();
                    while (iterator.hasNext()) {
                        ((ScanCallback) iterator.next()).onSuccess(totalSize);
                        // Listeners are one-shot as well, so a later scan reaches only the
                        // listeners added after this one ended.
                        iterator.remove();
                    }
                    Unit unit3 = Unit.INSTANCE;
                }
            }
        });
    }


    /**
     * Adding the same callback twice stores it twice, so it gets every forwarded event and the end
     * event twice; each end-event removal drops one copy.
     */
    public final void startScan(final CleanCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Locks the same list object that the forwarding loops lock, so a callback is never added
        // while those loops run.
        synchronized (getHandlers()) {
            getHandlers().add(callback);
        }
        execute();
    }


    /**
     * Does not start a scan. The listener is told only when a scan started through startScan(callback) or
     * execute ends.
     */
    public final void addListener(final ScanCallback listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        synchronized (getListeners()) {
            getListeners().add(listener);
        }
    }
}
