/*
 * A loading dialog that the user cannot cancel, which plays a Lottie animation and can show a
 * custom message. The constructor builds one reusable dismissAction. When autoDismiss is set,
 * show() schedules that action on the main thread after 3000 ms. Every dismissal reaches
 * onDismiss, which cancels the pending action, runs dismissCallback if one was given, and clears
 * the animation. initViews runs from onCreate, so animationView stays null until the dialog is
 * first created during show().
 */
package app.battery.monitor.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import trade.battery.matrices.batterymonitor.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import module.common.core.permission.dialog.ContentDialog;
import app.util.common.MainThreadKt;

public final class LoadingDialog extends ContentDialog implements DialogInterface.OnDismissListener {
    
    /**
     * Read only in initViews, so changing it after the dialog is created does not change the text
     * on screen.
     */
    public String message;
    public final Function0<Unit> dismissCallback;
    public final Function0<Unit> dismissAction;
    public final boolean autoDismiss;
    public LottieAnimationView animationView;

    public LoadingDialog(Context context, String message, final Function0<Unit> dismissCallback, boolean autoDismiss) {
        super(context, inflateView(context), -1, 0, 0, 0.7f, 0, 88, null);
        this.message = message;
        this.dismissCallback = dismissCallback;
        this.autoDismiss = autoDismiss;
        // A single instance is kept so that runDelayed and cancelDelayed receive the same
        // reference.
        this.dismissAction = new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // A late timed run after some other dismissal does nothing.
                if (isShowing()) {
                    dismiss();
                }
                return Unit.INSTANCE;
            }
        };
    }
    
    /** The plain loading dialog of the monitor page: layout text, no dismiss action or timer. */
    public LoadingDialog(Context context) {
        this(context, null, null, false);
    }

    private static View inflateView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.cm_battery_monitor_dialog_loading_wp, new FrameLayout(context));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The back key and outside taps cannot close it; only dismiss() can, for example through
        // the timed action.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setOnDismissListener(this);
        initViews();
    }
    
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Stops the pending timer so it cannot fire on a closed or reopened dialog.
        MainThreadKt.cancelDelayed(this.dismissAction);
        Function0<Unit> funcAction = this.dismissCallback;
        if (funcAction != null) {
            funcAction.invoke();
        }
        if (this.animationView != null) {
            this.animationView.clearAnimation();
        }
    }
    
    @Override
    public void show() {
        // Calling show() again while the dialog is visible schedules no second timer and does not
        // restart the animation.
        if (!isShowing()) {
            super.show();
            // Closes the dialog on its own after 3 seconds
            if (autoDismiss) {
                MainThreadKt.runDelayed(3000L, dismissAction);
            }
            if (animationView != null) {
                this.animationView.playAnimation();
            }
        }
    }

    public final void initViews() {
        this.animationView = (LottieAnimationView)findViewById(R.id.anim_loading);
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(this.message)) {
            ((TextView)findViewById(R.id.tv_loading_txt)).setText(this.message);
        }
    }
    
}
