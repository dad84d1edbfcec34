/*
 * Builds a non-cancelable dialog around a subclass's view binding: the constructor fixes behaviour
 * and window, onCreate hands the binding to the subclass's setupContent, and show proceeds only
 * when an owning activity is alive. Subclasses report results through callGranted or callDenied,
 * which forward to the callback stored by setCallback. requestStoragePermission instead opens the
 * PermissionManager guide for the storage permission that matches the API level, and reports to
 * the callback passed in as its argument.
 */
package app.permission.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import app.battery.permission.DelegatingHandler;
import app.permission.ui.guide.model.PermissionManager;

public abstract class ManageStorageDialog<T extends ViewBinding> extends Dialog {

    public final T binding;
    public PermissionCallback callback;

    public ManageStorageDialog(Activity activity, T binding) {
        super(activity, 0);
        this.binding = binding;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Returning true for the back key consumes both its down and up events, so together with
        // setCancelable(false) back never closes the dialog; other keys are not handled here.
        setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);

        setContentView(binding.getRoot());

        // cửa sổ
        Window w = getWindow();
        // A transparent window background lets the binding's root layout draw its own shape, while
        // MATCH_PARENT width and WRAP_CONTENT height size the dialog to its content.
        w.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.dimAmount = 0.70f;
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    @Override public void dismiss() {
        // The isShowing guard turns repeated dismiss calls into no-ops.
        try { if (isShowing()) super.dismiss(); } catch (Throwable ignored) {}
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContent(binding, savedInstanceState);
    }

    @Override public void show() {
        Activity act = getOwnerActivity();
        if (act == null) {
            Context ctx = getContext();
            while (ctx != null) {
                if (ctx instanceof Activity) { act = (Activity) ctx; break; }
                ctx = (ctx instanceof ContextWrapper) ? ((ContextWrapper) ctx).getBaseContext() : null;
            }
        }
        // When no owner activity is set, the ContextWrapper chain is walked to find one, and
        // nothing is shown if none is found or it is finishing or destroyed, because adding a
        // window to such an activity fails.
        if (act == null || act.isFinishing() || act.isDestroyed()) return;
        super.show();
    }

    public abstract void setupContent(T binding, Bundle savedInstanceState);

    /* ================= Callbacks ================= */
    public final void callGranted() { if (callback != null) callback.onGranted(); }
    public final void callDenied()  { if (callback != null) callback.onDenied(); }

    /* ================= Permission helpers ================= */
    public final void requestStoragePermission(PermissionCallback callback) {
        // API 30 (R) and above ask for MANAGE_EXTERNAL_STORAGE; older versions ask for
        // WRITE_EXTERNAL_STORAGE.
        String perm = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                ? Manifest.permission.MANAGE_EXTERNAL_STORAGE
                : Manifest.permission.WRITE_EXTERNAL_STORAGE;

        PermissionManager.showGuide(getContext(), new DelegatingHandler() {
            @Override public void apply(boolean hasOverlay, String... perms) {
                super.apply(hasOverlay, perms);
                // After the guide's base handling runs, the permission is checked again and the
                // outcome goes to the callback argument, not to the field set by setCallback.
                if (PermissionManager.checkPermissions(ManageStorageDialog.this.getContext(), perm)) {
                    callback.onGranted(); // đã cấp quyền truy cập bộ nhớ
                } else {
                    callback.onDenied();  // hủy cấp quyền truy cập bộ nhớ
                }
            }
        }, perm);
    }

}
