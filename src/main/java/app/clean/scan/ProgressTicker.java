/*
 * Drives a simulated progress value on the main thread. Each handler message whose what matches
 * the scan type's flag advances progress, reports it to onProgress and schedules the next tick one
 * second later. Ticking stops once progress reaches 100 or the time since startTime exceeds the
 * configured full-scan timeout.
 */
package app.clean.scan;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.AppContext;
import app.clean.model.ScanType;

public final class ProgressTicker {
    public final ScanType scanType;
    public final Handler handler;
    public int progress;
    /**
     * Compared with SystemClock.elapsedRealtime, so it must come from that clock.
     */
    public long startTime;
    public Function1<? super Integer, Unit> onProgress;

    public ProgressTicker(ScanType type) {
        Intrinsics.checkNotNullParameter(type, "scanType");
        this.scanType = type;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (msg.what != scanType.getFlag()) {
                    return;
                }
                // Step size shrinks as progress nears completion; it stalls between 95 and 99.
                progress = progress < 80
                    ? progress + 10
                    : progress < 90
                    ? progress + 2
                    : progress < 95 ? progress + 1 : progress >= 100 ? 100 : progress;
                Function1<? super Integer, Unit> listener = onProgress;
                if (listener != null) {
                    listener.invoke(progress);
                }
                // Drops any queued tick with the same flag so at most one stays pending.
                removeMessages(msg.what);
                if (SystemClock.elapsedRealtime() - startTime
                    > AppContext.Cipher2.getScanConfig().getFullScanTimeout()) {
                    return;
                }
                if (progress < 100) {
                    sendEmptyMessageDelayed(msg.what, 1000);
                }
            }
        };
    }
}
