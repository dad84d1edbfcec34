/*
 * Shows a loading dialog that the user can't cancel, built from an inflated layout with an
 * optional text. While it is shown it plays its Lottie animation, and when autoDismiss is set it
 * hands a dismiss callback to MainThreadKt.runDelayed with 3000 ms. onCreate registers the dialog
 * as its own dismiss listener and looks up the views, so loadingAnimation stays null until then,
 * and show and onDismiss check it for null. On dismissal the same callback instance goes to
 * cancelDelayed, the optional dismissAction runs, and the animation is cleared.
 */
package app.battery.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import trade.battery.matrices.wp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.common.MainThreadKt;
import module.common.core.permission.dialog.ContentDialog;

public final class LoadingDialog
        extends ContentDialog
        implements DialogInterface.OnDismissListener {

    /**
     * Runs on every dismissal, after the pending auto-dismiss callback is cancelled; null means
     * nothing extra runs.
     */
    public final Function0<Unit> dismissAction;
    /**
     * Created once per dialog so that runDelayed in show and cancelDelayed in onDismiss receive
     * the same object.
     */
    public final Function0<Unit> dismissCallback;
    public final boolean autoDismiss;
    public LottieAnimationView loadingAnimation;
    /**
     * Set into tv_loading_txt only when non-empty; otherwise the layout's own text stays.
     */
    public String text;

    // Bits in i mark which of text, dismissAction and autoDismiss fall back to their defaults.
    public LoadingDialog(
            Context context, String text, Function0 dismissAction, boolean autoDismiss, int i, DefaultConstructorMarker marker
    ) {
        // For example, i = 6 sets bits 2 and 4, so text and dismissAction become null while the
        // given autoDismiss is kept.
        this(context, (i & 2) != 0 ? null : text, (i & 4) != 0 ? null : dismissAction, (i & 8) != 0 ? false : autoDismiss);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Neither an outside touch nor cancelling can close it, so it ends through a dismiss()
        // call, such as the timer callback.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        initViews();
    }

    @Override
    public void onDismiss(DialogInterface di) {
        MainThreadKt.cancelDelayed(dismissCallback);
        Function0<Unit> action = this.dismissAction;
        if (action != null) {
            action.invoke();
        }
        ImageView imageView = this.loadingAnimation;
        if (imageView != null) {
            imageView.clearAnimation();
        }
    }

    @Override
    public void show() {
        // The guard keeps a second show() from arming another timer or restarting the animation
        // while the dialog is already visible.
        if (!isShowing()) {
            super.show();
            if (this.autoDismiss) {
                MainThreadKt.runDelayed(3000L, this.dismissCallback);
            }
            LottieAnimationView lottieAnimationView = this.loadingAnimation;
            if (lottieAnimationView != null)
                lottieAnimationView.playAnimation();
        }
    }

    public final void initViews() {
        this.loadingAnimation = findViewById(R.id.anim_loading);
        if (!TextUtils.isEmpty(this.text)) {
            ((TextView) findViewById(R.id.tv_loading_txt)).setText(this.text);
        }
    }

    /** The plain loading dialog the monitor pages show: layout text, no dismiss action or timer. */
    public LoadingDialog(Context context) {
        this(context, null, null, false);
    }

    public LoadingDialog(Context context, String text, Function0<Unit> dismissAction, boolean autoDismiss) {
        super(context, inflateView(context), -1, 0, 0, 0.7F, 0, 88, null);
        this.text = text;
        this.dismissAction = dismissAction;
        this.autoDismiss = autoDismiss;
        final class DismissTask extends Lambda<Unit> implements Function0<Unit> {
            DismissTask() {
                super(0);
            }

            public final void dismissIfShowing() {
                // A timer that fires after the dialog was already dismissed by hand does nothing.
                if (LoadingDialog.this.isShowing()) {
                    LoadingDialog.this.dismiss();
                }
            }

            @Override
            public Unit invoke() {
                this.dismissIfShowing();
                return Unit.INSTANCE;
            }
        }
        this.dismissCallback = new DismissTask();
    }

    private static View inflateView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        View inflate = LayoutInflater.from(context).inflate(R.layout.cm_main_dialog_loading_wp, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context)\n        .inflate(R.layout.cm_main_dialog_loading_wp, FrameLayout(context))");
        return inflate;
    }
}
