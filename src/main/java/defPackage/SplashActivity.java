/*
 * Plays a hand animation on a guide screen and lets the user close it. onAttachedToWindow
 * registers SplashActivity$1, which calls startHandOpen one second after the first layout. The end
 * of each open animation increments frameCount; while frameCount is under two, startHandClose is
 * scheduled 800 ms later, which shows the closed image and reopens after 200 ms. All delays share
 * one main-looper handler, which onDestroy clears.
 */
package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import trade.battery.matrices.batteryanalysis.R;

import app.ui.battery.analysis.binding.BootPermissionGuideBinding;
import app.splash.base.BindingActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends BindingActivity<BootPermissionGuideBinding> {

    /**
     * Counts completed open animations. It is only incremented and never reset, so the sequence
     * runs once per activity instance.
     */
    public int frameCount;
    /**
     * Bound to the main looper, so every posted step runs on the UI thread where the views can be
     * changed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, SplashActivity.class);
            intent.addFlags(268435456);
            context.startActivity(intent);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * These static accessors let SplashActivity$1 reach the handler and start the animation.
     */
    public static final Handler accessHandler(SplashActivity splashActivity) {
        return splashActivity.handler;
    }

    public static final void accessStartHandOpen(SplashActivity splashActivity) {
        splashActivity.startHandOpen();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ImageView imageView = binding.ivSwitchOpen;
        // The listener removes itself on its first callback, so each attach schedules a single
        // delayed start.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new SplashActivity$1(imageView, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on this handler, so no scheduled
        // open or close step runs after destruction.
        this.handler.removeCallbacksAndMessages((Object) null);
    }

    public final void startHandOpen() {
        // The start action swaps in the open image as the 200 ms animation begins, and the end
        // action does the counting in onHandAnimationEnd. No property target is set in this chain.
        binding.ivSwitchOpen.animate().withStartAction(() -> setHandOpenImage(this)).withEndAction(() -> onHandAnimationEnd(this)).setDuration(200).start();
    }

    public static final void setHandOpenImage(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.binding.ivSwitchOpen.setImageResource(R.drawable.cm_battery_analysis_hand_open_ic);
    }

    // The open/close hand cycle is played twice
    public static final void onHandAnimationEnd(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // Trace: the first end sets frameCount to 1, so a close is scheduled for 800 ms later and
        // the open runs again. The second end sets it to 2, nothing more is posted, and the open
        // image stays.
        int i = splashActivity.frameCount + 1;
        splashActivity.frameCount = i;
        if (i < 2) {
            splashActivity.handler.postDelayed(() -> onHandCycle(splashActivity), 800);
        }
    }

    public static final void onHandCycle(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.startHandClose();
    }

    public final void startHandClose() {
        binding.ivSwitchOpen.setImageResource(R.drawable.cm_battery_analysis_hand_off_ic);
        // The closed image stays for 200 ms before the next open animation.
        this.handler.postDelayed(() -> onHandOffDelayEnd(this), 200);
    }

    public static final void onHandOffDelayEnd(SplashActivity splashActivity) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.startHandOpen();
    }

    @Override
    public BootPermissionGuideBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Ignores the inflater argument and inflates with the activity's own getLayoutInflater().
        BootPermissionGuideBinding binding = BootPermissionGuideBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    public void bindView(BootPermissionGuideBinding binding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // Requests orientation -1 on every SDK level except 26; on 26 the orientation is left as
        // it is.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(-1);
        }
        // The content view is set here from the binding root, inside bindView.
        setContentView(binding.getRoot());
        // Tapping the close button finishes the splash without further steps.
        binding.ivClose.setOnClickListener(view -> onCloseClick(this, view));
    }

    public static final void onCloseClick(SplashActivity splashActivity, View view) {
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        splashActivity.finish();
    }
}
