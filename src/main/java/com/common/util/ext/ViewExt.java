package com.common.util.ext;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Click listeners that drop repeated taps. */
public final class ViewExt {
    /** The interval used when the caller leaves it at its default (mask bit 1). */
    private static final long DEFAULT_INTERVAL_MS = 500L;

    private ViewExt() {
    }

    /** Runs onClick for a tap unless the previous accepted tap was less than intervalMs ago. */
    public static void throttleClick(View view, long intervalMs, Function1<? super View, Unit> onClick) {
        long[] last = {0L};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (last[0] != 0L && now - last[0] < intervalMs) return;
            last[0] = now;
            onClick.invoke(v);
        });
    }

    /** Kotlin default-argument form: mask bit 1 means intervalMs takes its default. */
    public static void throttleClick(View view, long intervalMs, Function1<? super View, Unit> onClick, int mask, Object marker) {
        throttleClick(view, (mask & 1) != 0 ? DEFAULT_INTERVAL_MS : intervalMs, onClick);
    }
}
