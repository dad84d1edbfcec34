/*
 * Schedules and cancels delayed callbacks on the handler returned by
 * HandlerHolder.getMainHandler(). runDelayed posts a wrapper tagged with the callback itself, and
 * cancelDelayed removes everything carrying that tag.
 */
package app.util.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class MainThreadKt {
    public static final void runCallback(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback,"$tmp0");
        callback.invoke();
    }

    public static final void runDelayed(long delayMillis, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback,"callback");
        // The callback object is the token, so cancelDelayed only removes this post when given the
        // same Function0 instance. The due time uses uptimeMillis, so it does not advance while
        // the device is in deep sleep.
        HandlerHolder.getMainHandler().postAtTime(() -> {
            MainThreadKt.runCallback(callback);
        }, callback, android.os.SystemClock.uptimeMillis() + delayMillis);
    }

    public static final void cancelDelayed(Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback,"callback");
        HandlerHolder.getMainHandler().removeCallbacksAndMessages(callback);
    }

    public static final void invokeCallback(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback,"$tmp0");
        callback.invoke();
    }
}
