/*
 * Checks and requests a custom private-file permission. checkPermission asks PermissionManager
 * about a fixed permission name. requestPermission attaches a forwarding callback to the given
 * dialog and then shows it. Unlike the storage flow, it has no timing rule or fallback activity.
 */
package app.permission.dialog;

import android.content.Context;

import app.permission.ui.guide.model.PermissionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Requests the private file permission through a rationale dialog.
 */
public final class PrivateFilePermission {

    public static final PrivateFilePermission INSTANCE = new PrivateFilePermission();

    /**
     * Checks whether the private file permission is granted.
     */
    public final boolean checkPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The permission is named by a plain string rather than a Manifest constant.
        return PermissionManager.checkPermissions(context, "permission_private_file");
    }

    /**
     * Shows the rationale dialog and forwards its result.
     */
    public final void requestPermission(
            PrivateFileDialog<?> rationaleDialog,
            Function0<Unit> onGranted,
            Function0<Unit> onDenied
    ) {
        Intrinsics.checkNotNullParameter(rationaleDialog, "rationaleDialog");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");

        // The callback is attached before show is called, so it is in place when the dialog
        // appears.
        rationaleDialog.setCallback(new PermissionCallback() {
            @Override
            public void onGranted() {
                onGranted.invoke();
            }

            @Override
            public void onDenied() {
                onDenied.invoke();
            }
        });

        // Show dialog
        rationaleDialog.show();
    }
}
