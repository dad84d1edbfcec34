/*
 * A one-shot layout listener that waits for the hand image's first layout pass and then
 * unregisters itself, so later layouts do nothing. It then posts the hand-open animation on the
 * activity's main-looper handler.
 */
package defPackage;

import android.view.ViewTreeObserver;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity$1 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ImageView view;
    public final SplashActivity activity;

    public SplashActivity$1(ImageView view, SplashActivity splashActivity) {
        this.view = view;
        this.activity = splashActivity;
    }

    /**
     * Runs later on the main looper and starts the open animation through SplashActivity's static
     * accessor.
     */
    public static final void onLayoutDelayEnd(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        SplashActivity.accessStartHandOpen(splashActivity);
    }

    // Starts the hand animation one second after the first layout pass
    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SplashActivity.accessHandler(activity)
                .postDelayed(() -> onLayoutDelayEnd(activity), 1000L);
    }
}
