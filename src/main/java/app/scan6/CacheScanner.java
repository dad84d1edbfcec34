/*
 * Hands file cache scanning to the engine held in ServiceLocator2.cacheScanEngine and runs that
 * engine's scan on a thread named "scan-cache". Its callbacks pass through a wrapper that
 * null-checks the arguments and forwards them unchanged to the caller's callback. Cancellation
 * goes straight to the same engine on the caller's thread.
 */
package app.scan6;

import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import app.clean.model.ScanType;
import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.concurrent.ThreadsKt;

public final class CacheScanner implements MediaScanner {

    public final static CacheScanner INSTANCE = new CacheScanner();

    @Override
    public void checkScanType(ScanType scanType) {
        // The engine is looked up again on every call, so cancel and scan reach whatever instance
        // the lazy holder returns.
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ((MediaScanner) ServiceLocator2.cacheScanEngine.getValue()).checkScanType(scanType);
    }

    @Override
    public void scan(final ScanType scanType, final ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // The wrapper checks scanType, junkCategory and, in onScanning, scanPath; Intrinsics
        // throws on a null there on the engine's thread before the caller sees it. In onResult the
        // result and extras are forwarded without a check.
        final ScanCallbacks wrapped = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType scanType, JunkCategory junkCategory, int entryType, String scanPath, long size, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(junkCategory, "internalScanType");
                Intrinsics.checkNotNullParameter(scanPath, "scanPath");
                callback.onScanning(scanType, junkCategory, entryType, scanPath, size, extras);
            }

            @Override
            public void onResult(ScanType scanType, JunkCategory junkCategory, TypedScanResult result, Bundle extras) {
                Intrinsics.checkNotNullParameter(scanType, "scanType");
                Intrinsics.checkNotNullParameter(junkCategory, "internalScanType");
                callback.onResult(scanType, junkCategory, result, extras);
            }
        };

        // Runs the file cache scan on a background thread named "scan-cache"
        ThreadsKt.thread(true, false, null, "scan-cache", -1, () -> {
            ((MediaScanner) ServiceLocator2.cacheScanEngine.getValue()).scan(scanType, wrapped);
            // The thread ends once the engine's scan call returns; nothing here waits for it or
            // reports on its own.
            return Unit.INSTANCE;
        });
    }

}
