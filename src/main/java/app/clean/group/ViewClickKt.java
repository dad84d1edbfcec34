package app.clean.group;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Throttled click for a view: after a click that runs the action, clicks within the interval are
 * dropped, so a double tap runs the action once.
 */
public final class ViewClickKt {
    public static final long DEFAULT_INTERVAL_MS = 500L;

    private ViewClickKt() {
    }

    public static void clickThrottle(View view, long intervalMs, Function1<? super View, Unit> action) {
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (lastClick != 0L && now - lastClick < intervalMs) {
                    return;
                }
                lastClick = now;
                action.invoke(v);
            }
        });
    }

    /** Kotlin default-argument form: the mask's lowest bit (value 1) stands for the interval, the first value parameter, and means it was left out. */
    public static void clickThrottle(View view, long intervalMs, Function1<? super View, Unit> action,
            int mask, Object marker) {
        clickThrottle(view, (mask & 1) != 0 ? DEFAULT_INTERVAL_MS : intervalMs, action);
    }
}
