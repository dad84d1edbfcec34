/*
 * A stateless video scanner shared through instance. scan null-checks its arguments, starts the
 * query-and-group work on a background thread and returns at once, so results arrive through the
 * callback on that thread.
 */
package app.scan.engine;

import android.content.Context;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

import app.cleaner.scan.ScanCallbacks;
import app.clean.model.ScanType;

public final class VideoScanner implements MediaScanner {
    public static final VideoScanner instance = new VideoScanner();

    @Override
    public void checkScanType(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
    }

    @Override
    public void scan(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = app.clean.junk.AppContext.context();
        // Without an app context no thread starts and the callback is never called.
        if (context == null) {
            return;
        }
        // Runs the scan on a new thread named "scan-video" with the default start, daemon, class loader and priority
        ThreadsKt.thread(true, false, null, "scan-video", -1, new VideoScanner$1(context, callback, scanType));
    }
}
