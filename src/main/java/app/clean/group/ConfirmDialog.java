/*
 * Builds a confirm dialog from a TipDialogBinding. onCreate sets the no-frame style before any
 * view exists. onCreateView then inflates the layout, stores the binding and fills in and wires
 * the views. onStart finally sizes and centers the window. The cancel button only dismisses, while
 * the confirm button calls the listener first and then dismisses. Both buttons are wired through
 * ViewClickKt.clickThrottle with its default interval.
 */
package app.clean.group;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import trade.battery.matrices.main.R;

import app.ui.binding.TipDialogBinding;

import app.clean.group.ViewClickKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Dialog with an optional title and message. It closes only through its cancel or confirm button,
 * or at once when the system re-creates it without its listener.
 */
public final class ConfirmDialog extends DialogFragment {
    /**
     * Non-null only when the three-argument constructor was used. The confirm handler calls it
     * without a null check, so it relies on onCreate dismissing a listener-less instance.
     */
    public final ConfirmListener listener;
    public final String message;
    public final String title;
    /**
     * Assigned in onCreateView. Until then getBinding throws, so no view code may run before
     * inflation.
     */
    public TipDialogBinding binding;

    public interface ConfirmListener {
        void onConfirm();
    }

    // The fragment manager re-creates a shown dialog through this constructor (rotation, process
    // restore). It has no listener then, so onCreate dismisses it.
    public ConfirmDialog() {
        this.title = null;
        this.message = null;
        this.listener = null;
    }

    /**
     * Title and message may be null or empty, and setupViews handles each case, but a null
     * listener fails the check at once.
     */
    public ConfirmDialog(String str, String str2, ConfirmListener confirmListener) {
        Intrinsics.checkNotNullParameter(confirmListener, "dialogListener");
        this.title = str;
        this.message = str2;
        this.listener = confirmListener;
    }

    /**
     * Static accessor that the local confirm listener class uses to reach the outer instance's
     * listener.
     */
    public static final ConfirmListener getListener(ConfirmDialog confirmDialog) {
        return confirmDialog.listener;
    }

    /**
     * Precondition: the binding is already set, which is why onCreateView calls this only after
     * setBinding.
     */
    public final void setupViews() {
        // A null or empty title hides the title view, so no blank row is left at the top.
        if (!TextUtils.isEmpty(this.title)) {
            getBinding().tvTitle.setVisibility(View.VISIBLE);
            getBinding().tvTitle.setText(this.title);
        } else getBinding().tvTitle.setVisibility(View.GONE);

        // An empty message leaves tvContent with whatever text the layout gives it.
        if (!TextUtils.isEmpty(this.message)) {
            getBinding().tvContent.setText(this.message);
        }

        TextView textView = getBinding().cancleBtn;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.cancleBtn");
        // A local class implementing Function1 so the Kotlin click helper can take it. invoke
        // returns Unit.INSTANCE because the Kotlin signature expects a Unit result.
        final class CancelClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            public CancelClickListener() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                dismiss();
            }
        }

        // mask 1: the click interval falls back to its default value
        ViewClickKt.clickThrottle(textView, 0L, new CancelClickListener(), 1, null);
        TextView textView2 = getBinding().confirmBtn;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.confirmBtn");
        final class ConfirmClickListener extends Lambda<Unit> implements Function1<View, Unit> {
            public ConfirmClickListener() {
                super(1);
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "it");
                // The listener runs before dismiss, so onConfirm still sees the dialog attached.
                ConfirmDialog.getListener(ConfirmDialog.this).onConfirm();
                dismiss();
            }
        }

        ViewClickKt.clickThrottle(textView2, 0L, new ConfirmClickListener(), 1, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        TipDialogBinding inflate = TipDialogBinding.inflate(layoutInflater);

        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        setBinding(inflate);
        setupViews();
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // setStyle only takes effect if called before the dialog is created, which is why it sits
        // in onCreate and not in onStart.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.QMUI_Dialog);
        // A dialog re-created without a listener is closed here, before the user can press
        // confirm.
        if (this.listener == null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        // getDialog can be null, and in that case only super.onStart runs.
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null) {
            // Turning off both back-key cancel and outside-touch cancel leaves the two buttons as
            // the only way to close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attr = window.getAttributes();
                attr.gravity = Gravity.CENTER;
                // Full screen width with content height. Together with CENTER gravity this places
                // a full-width band in the middle of the screen.
                attr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attr.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                window.setAttributes(attr);
            }
        }
        // The window attributes are set before super.onStart, which is where the dialog gets
        // shown, so it appears already sized.
        super.onStart();

    }

    public final TipDialogBinding getBinding() {
        TipDialogBinding tipDialogBinding = this.binding;
        if (tipDialogBinding != null) {
            return tipDialogBinding;
        }
        // This call always throws. The following throw null only satisfies the Java compiler's
        // need for a return path.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(TipDialogBinding tipDialogBinding) {
        Intrinsics.checkNotNullParameter(tipDialogBinding, "<set-?>");
        this.binding = tipDialogBinding;
    }
}
