/*
 * Dialog that shows an inflated layout and routes two taps to optional callbacks. The close icon
 * runs onCancel and then dismisses; the text button runs onConfirm. The layout is inflated in a
 * static helper because the view has to exist as an argument to the superclass constructor.
 * Listeners are wired after super.onCreate, so the layout must contain the ids iv_close and
 * tv_btn.
 */
package app.battery.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import trade.battery.matrices.batteryanalysis.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import module.common.core.permission.dialog.ContentDialog;

public final class Call extends ContentDialog {

    public Function0<Unit> onConfirm;
    public Function0<Unit> onCancel;

    public Call(
            Activity context,
            int layoutId,
            Function0<Unit> onConfirm,
            Function0<Unit> onCancel
    ) {
        // 88 is the default-argument mask: the unset parameters take their defaults
        super(context, inflate(context,layoutId), -1, 0, 0, 0.6F, 0, 88, null);

        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    private static View inflate(Context context,int layoutId) {
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater from = LayoutInflater.from(context);
        // With a non-null root and no attach flag, LayoutInflater attaches the layout to the new
        // FrameLayout and returns that FrameLayout, so the dialog receives the wrapper rather than
        // the layout's own top view.
        View inflate = from.inflate(layoutId, new FrameLayout(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "from(context)\n        .inflate(layoutId, FrameLayout(context))");
        return inflate;
    }
    /**
     * Confirm does not dismiss; closing after a confirm is left to the callback or the caller.
     */
    public static final void onConfirmClick(Call this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> onConfirm = this$0.getOnConfirm();
        if (onConfirm != null) {
            onConfirm.invoke();
        }
    }

    public static final void onCancelClick(Call this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function0<Unit> onCancel = this$0.getOnCancel();
        if (onCancel != null) {
            onCancel.invoke();
        }
        // Dismisses even when onCancel is null, so the close icon always closes the dialog.
        this$0.dismiss();
    }

    @Override
    public void onCreate(Bundle saved) {
        super.onCreate(saved);

        // If either id is missing, findViewById returns null and the setOnClickListener call
        // throws a NullPointerException.
        ImageView iv_close = (ImageView) this.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> onCancelClick(Call.this, v));

        TextView tv_btn = (TextView) this.findViewById(R.id.tv_btn);
        tv_btn.setOnClickListener(v -> onConfirmClick(Call.this, v));
    }

    public final Function0<Unit> getOnConfirm() {
        return onConfirm;
    }

    public final Function0<Unit> getOnCancel() {
        return onCancel;
    }
}
