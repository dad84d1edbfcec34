/*
 * Starts the write-settings permission flow and holds the state that flow shares. configure stores
 * three screen classes and wraps the caller's two functions in one static PermissionCallback. If
 * access is already held, it reports a grant at once; otherwise showRationale opens the first
 * dialog. All handlers in the package read these static fields when they run, so configure must
 * come first, and a later configure call changes what screens that are still open will use.
 */
package app.core.core.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.permission.dialog.SettingWritePermission;
import app.battery.util.WriteSettingPermissionHelper;
import app.permission.dialog.CallbackActivity;
import app.permission.dialog.PermissionActivity2;
import app.permission.dialog.PermissionCallback;

public final class RationaleFlow {

    /**
     * Started by RationaleResultHandler on a false result; null until configure runs.
     */
    public static Class<? extends CallbackActivity<?>> rationaleActivityClass;
    public static Class<? extends PermissionActivity2<?>> rationaleDialog;
    /**
     * Launched by SecondRationaleHandler; rationaleDialog is launched on a true result.
     */
    public static Class<? extends PermissionActivity2<?>> secondRationaleDialog;

    /**
     * Holds the functions from the latest configure call; every handler reports through it.
     */
    public static PermissionCallback callback;

    public static final RationaleFlow INSTANCE = new RationaleFlow();

    public final void configure(
            Activity activity,
            Class<? extends CallbackActivity<?>> rationaleActivityClass,
            Class<? extends PermissionActivity2<?>> rationaleDialog,
            Class<? extends PermissionActivity2<?>> secondRationaleDialog,
            Function0<Unit> onGranted,
            Function0<Unit> onDenied
    ) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(rationaleActivityClass, "rationaleActivityClass");
        Intrinsics.checkNotNullParameter(rationaleDialog, "rationaleDialog");
        Intrinsics.checkNotNullParameter(secondRationaleDialog, "secondRationaleDialog");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");

        RationaleFlow.rationaleActivityClass = rationaleActivityClass;
        RationaleFlow.rationaleDialog = rationaleDialog;
        RationaleFlow.secondRationaleDialog = secondRationaleDialog;

        callback = new PermissionCallback() {
            @Override
            public void onDenied() {
                onDenied.invoke();
            }

            @Override
            public void onGranted() {
                onGranted.invoke();
            }
        };

        // Permission is already held, so no screen is shown and the grant is reported immediately.
        if (WriteSettingPermissionHelper.INSTANCE.checkWriteSettings(activity)) {
            PermissionCallback c = callback;
            if (c != null) {
                c.onGranted();
            }
            return;
        }

        showRationale(activity);
    }

    public final void showRationale(Activity activity) {
        // Which of MarkShownAction or the activity-bound RationaleResultHandler fires, and when,
        // is decided inside requestUsagePermissionDialog.
        SettingWritePermission.INSTANCE.requestUsagePermissionDialog(
                activity,
                MarkShownAction.INSTANCE,
                new RationaleResultHandler(activity)
        );
    }

    public static final Class getRationaleActivityClass() {
        return rationaleActivityClass;
    }

    public static final PermissionCallback getCallback() {
        return callback;
    }

    public static final Class getRationaleDialog() {
        return rationaleDialog;
    }

    public static final Class getSecondRationaleDialog() {
        return secondRationaleDialog;
    }

}
