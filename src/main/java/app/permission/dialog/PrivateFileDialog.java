/*
 * Shows a bottom-anchored, screen-wide permission rationale dialog with its own style. The
 * constructor fixes behaviour and window, onCreate passes the binding to the subclass's
 * setupContent, and show runs only for a live owning activity. Subclasses report through
 * callGranted and callDenied to the callback from setCallback, while requestPermission opens the
 * PermissionManager guide for the private-file key and reports to the callback passed in.
 */
package app.permission.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.base.R;

import app.battery.permission.DelegatingHandler;
import app.permission.ui.guide.model.PermissionManager;

public abstract class PrivateFileDialog<T extends ViewBinding> extends Dialog {

    public final T binding;
    /**
     * Set through setCallback; while it is null, callGranted and callDenied do nothing.
     */
    public PermissionCallback callback;

    public PrivateFileDialog(Activity activity, T binding) {
        super(activity, R.style.cm_base_private_file_permission_rational_dialog);
        this.binding = binding;

        // behaviour
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Consuming the back key keeps this non-cancelable dialog open; other keys are left
        // unhandled.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        // content
        setContentView(binding.getRoot());

        // window
        Window w = getWindow();
        // BOTTOM gravity pins the window to the lower edge of the screen.
        w.setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams lp = w.getAttributes();
        Display display = w.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The width is the display width in pixels from getSize, for example 1080 on a
        // 1080-pixel-wide display, so the dialog spans the screen while its height follows the
        // content.
        lp.width = size.x;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }

    /* ============= Dialog lifecycle ============= */

    @Override
    public void dismiss() {
        // Dialog dismiss may throw exception
        try {
            // The isShowing guard makes dismissing an already hidden dialog a no-op.
            if (isShowing()) {
                super.dismiss();
            }
        } catch (Throwable ignored) {}
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent(binding, savedInstanceState);
    }

    @Override
    public void show() {
        Activity activity = getOwnerActivity();
        if (activity == null) {
            Context context = getContext();
            // ContextWrapper layers are unwrapped until an Activity is found; any other kind of
            // context ends the search with no activity.
            while (context != null) {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                } else if (context instanceof ContextWrapper) {
                    context = ((ContextWrapper) context).getBaseContext();
                } else {
                    context = null;
                }
            }
        }
        if (activity == null) return;
        // A finishing or destroyed activity has no usable window, so the dialog stays hidden and
        // no error is raised.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        super.show();
    }

    /* ============= Setup content ============= */

    public abstract void setupContent(T binding, Bundle savedInstanceState);

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /* ============= Result callbacks ============= */

    public final void callGranted() {
        if (callback != null) callback.onGranted();
    }

    public final void callDenied() {
        if (callback != null) callback.onDenied();
    }

    /* ================= Permission helpers ================= */

    public final void requestPermission(PermissionCallback callback) {
        PermissionManager.showGuide(getContext(), new DelegatingHandler() {
            @Override public void apply(boolean hasOverlay, String... perms) {
                super.apply(hasOverlay, perms);
                // "permission_private_file" is a key passed to PermissionManager, not an
                // android.permission constant; it is checked after the guide's base handling, and
                // the result goes to the callback argument, not to the field.
                if (PermissionManager.checkPermissions(PrivateFileDialog.this.getContext(), "permission_private_file")) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }, "permission_private_file");
    }

}
