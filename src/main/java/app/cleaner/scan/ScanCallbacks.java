/*
 * Abstract receiver for scan events: subclasses implement onScanning for progress and onResult for
 * finished TypedScanResult values. onScanning$default lets a caller leave out the trailing Bundle
 * argument.
 */
package app.cleaner.scan;

import android.os.Bundle;

import app.cache2.TypedScanResult;
import app.clean.model.ScanType;

public abstract class ScanCallbacks {

    // onScanning 的默认参数入口：mask 第 6 位置位时 bundle 取默认值 null
    public static void onScanning$default(ScanCallbacks callbacks, ScanType type, JunkCategory category, int progress,
            String context, long size, Bundle bundle, int mask, Object handler) {
        // A non-null handler means a super call with default arguments, and this path rejects that
        // by throwing.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onScanning");
        }
        // Example: a mask of 0x20 passes null whatever bundle was given, while a mask of 0
        // forwards the given bundle unchanged.
        callbacks.onScanning(type, category, progress, context, size,
                (mask & 0x20) != 0 ? null : bundle);
    }

    public abstract void onScanning(ScanType type, JunkCategory category, int progress, String context, long size, Bundle bundle);

    public abstract void onResult(ScanType type, JunkCategory category, TypedScanResult result, Bundle bundle);
}
