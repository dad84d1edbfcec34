/*
 * Shows a loading dialog that cannot be cancelled, is sized to its content and centred, and spins
 * its icon without end. onCreateView inflates and stores the binding and then starts the rotation,
 * so getBinding only works from that point on. onDestroyView cancels the animator and drops it,
 * and close just dismisses the fragment.
 */
package app.clean.group;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import trade.battery.matrices.main.R;

import app.ui.binding.CleanLoadingDialogBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogFragment extends DialogFragment {
    /**
     * Set in onCreateView; reading it through getBinding before then throws the
     * uninitialized-property exception.
     */
    public CleanLoadingDialogBinding binding;
    private ObjectAnimator rotateAnimator;

    public final CleanLoadingDialogBinding getBinding() {
        CleanLoadingDialogBinding cleanLoadingDialogBinding = this.binding;
        if (cleanLoadingDialogBinding != null) {
            return cleanLoadingDialogBinding;
        }
        // This call always throws, so the next line is never reached and only ends the method.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(CleanLoadingDialogBinding cleanLoadingDialogBinding) {
        Intrinsics.checkNotNullParameter(cleanLoadingDialogBinding, "<set-?>");
        this.binding = cleanLoadingDialogBinding;
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 2 is DialogFragment.STYLE_NO_FRAME, so the window draws no frame of its own and
        // the QMUI_Dialog theme supplies the look.
        setStyle(2, R.style.QMUI_Dialog);
    }

    @Override // androidx.fragment.app.DialogFragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        CleanLoadingDialogBinding inflate = CleanLoadingDialogBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        setBinding(inflate);
        // Must follow setBinding, because startRotation reads loadingIcon through getBinding.
        startRotation();
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final void startRotation() {
        // One cycle turns the icon from 0 to 360 degrees in 1500 ms, and RESTART jumps back to 0,
        // which matches 360 visually; INFINITE keeps it going until onDestroyView cancels it.
        rotateAnimator = ObjectAnimator.ofFloat(getBinding().loadingIcon, "rotation", 0.0f, 360.0f);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotateAnimator.setDuration(1500L);
        rotateAnimator.start();
    }

    public final void close() {
        dismiss();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onDestroyView() {
        // The null check covers a second call; clearing the field drops the reference to the
        // animator, which holds the icon view.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
            rotateAnimator = null;
        }
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onStart() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Neither back press nor an outside tap closes it, so the owner has to call close.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // -2 is WRAP_CONTENT for both sizes and 17 is Gravity.CENTER, so the box fits its
                // content and sits in the middle of the screen.
                attributes.width = -2;
                attributes.height = -2;
                attributes.gravity = 17;
                window.setAttributes(attributes);
            }
        }
        super.onStart();
    }
}
