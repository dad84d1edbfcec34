/*
 * Shows a frameless confirmation dialog built from an inflated TipDialogBinding and reports a
 * confirm tap to the listener given at construction. onCreate sets the style and dismisses an
 * instance that has no listener. onCreateView inflates the layout, stores it in binding and wires
 * both buttons. onStart sizes the window and blocks cancelling before the base class shows the
 * dialog. binding is filled only in onCreateView, so getBinding and initListeners work only from
 * that point on.
 */
package app.clean.group;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import trade.battery.matrices.main.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.TipDialogBinding;

import app.clean.group.ViewClickKt;

/**
 * A two-button dialog. The listener is fixed at construction and cannot be null, except in a copy
 * the system re-creates, which has none and is dismissed at once.
 */
public final class PayDialogFragment extends DialogFragment {
    /**
     * Read by the confirm handler through getListener; it is null only in an instance made by the
     * no-argument constructor.
     */
    public final ConfirmListener listener;
    /**
     * Null until onCreateView runs, and getBinding throws while it is null.
     */
    public TipDialogBinding binding;

    public interface ConfirmListener {
        void onConfirm();
    }

    // The fragment manager re-creates a shown dialog through this constructor (rotation, process
    // restore). It has no listener then, so onCreate dismisses it.
    public PayDialogFragment() {
        this.listener = null;
    }

    public PayDialogFragment(ConfirmListener confirmListener) {
        // Throws on null, so an instance made with this constructor always has a listener.
        Intrinsics.checkNotNullParameter(confirmListener, "dialogListener");
        this.listener = confirmListener;
    }

    public final void setBinding(TipDialogBinding tipDialogBinding) {
        Intrinsics.checkNotNullParameter(tipDialogBinding, "<set-?>");
        this.binding = tipDialogBinding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the dialog window adds no frame or title of
        // its own around the layout.
        setStyle(2, R.style.QMUI_Dialog);
        if (this.listener == null) {
            // Without a listener the confirm button would have nothing to report to, so this
            // instance is closed here.
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        TipDialogBinding inflate = TipDialogBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        // The binding must be stored before initListeners runs, because initListeners reads it
        // through getBinding.
        setBinding(inflate);
        initListeners();
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    // Full-width, wrap-content, centered dialog that can only be closed by its buttons.
    @Override
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = -1;
                attributes.height = -2;
                attributes.gravity = 17;
                window.setAttributes(attributes);
            }
        }
        // The window attributes are set before super.onStart, which is where DialogFragment shows
        // the dialog.
        super.onStart();
    }

    public final TipDialogBinding getBinding() {
        TipDialogBinding tipDialogBinding = this.binding;
        if (tipDialogBinding != null) {
            return tipDialogBinding;
        }
        // This call always throws when onCreateView has not run yet, so the throw null after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void initListeners() {
        TextView textView = getBinding().cancleBtn;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.cancleBtn");
        // Cancel only dismisses and makes no listener call, so the caller hears nothing when the
        // user declines.
        ViewClickKt.clickThrottle(textView, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                PayDialogFragment.this.dismiss();
                return Unit.INSTANCE;
            }
        }, 1, null);
        TextView textView2 = getBinding().confirmBtn;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.confirmBtn");
        ViewClickKt.clickThrottle(textView2, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                // onConfirm runs before dismiss, so the listener acts while the dialog is still on
                // screen.
                PayDialogFragment.getListener(PayDialogFragment.this).onConfirm();
                PayDialogFragment.this.dismiss();
                return Unit.INSTANCE;
            }
        }, 1, null);
    }

    /**
     * Static accessor that the anonymous confirm handler uses to read the listener of the given
     * instance.
     */
    public static final ConfirmListener getListener(PayDialogFragment payDialogFragment) {
        return payDialogFragment.listener;
    }
}
