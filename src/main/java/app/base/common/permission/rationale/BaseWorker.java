/*
 * Holds the shared state for a usage-access permission flow and starts that flow. start stores the
 * rationale screen classes in static fields and wraps the caller's two functions as the result
 * callback; the action and callback classes in this package read those fields when they fire. If
 * usage access is already held, the granted function runs at once. Otherwise a request dialog is
 * shown, and its handler picks the next screen. Calling start again replaces every stored value,
 * so callbacks still pending from an earlier flow reach the newer functions.
 */
package app.base.common.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.permission.dialog.CallbackActivity;
import app.permission.dialog.PermissionActivity2;
import app.permission.dialog.PermissionCallback;
import app.permission.dialog.UsagePermissionUtils;

public final class BaseWorker {
    /**
     * These static fields stay null until start runs; each reader checks for null and then does
     * nothing.
     */
    public static Class<? extends CallbackActivity<?>> rationaleActivityClass;
    public static PermissionCallback resultCallback;

    /**
     * 第一次理由 dialog
     */
    public static Class<? extends PermissionActivity2<?>> rationaleDialogClass;
    /**
     * 第二次理由 dialog
     */
    public static Class<? extends PermissionActivity2<?>> secondRationaleDialogClass;

    public static final Class getRationaleActivityClass() {
        return rationaleActivityClass;
    }

    public static final PermissionCallback getResultCallback() {
        return resultCallback;
    }

    public static final Class getRationaleDialogClass() {
        return rationaleDialogClass;
    }

    public static final Class getSecondRationaleDialogClass() {
        return secondRationaleDialogClass;
    }

    public static final BaseWorker instance = new BaseWorker();

    public final void start(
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

        BaseWorker.rationaleActivityClass = rationaleActivityClass;
        BaseWorker.rationaleDialogClass = rationaleDialog;
        BaseWorker.secondRationaleDialogClass = secondRationaleDialog;

        /** 赋值 callback */
        BaseWorker.resultCallback = new ActionCallback(onGranted, onDenied);

        // The permission check uses the usage package's helper, while the request below goes
        // through the dialog package's helper.
        if (app.permission.usage.UsagePermissionUtils.INSTANCE.hasUsagePermission(activity)) {
            PermissionCallback callback2 = resultCallback;

            if (callback2 != null) {
                callback2.onGranted();
            }
        } else {
            requestUsageAccess(activity);
        }
    }

    /**
     * GrantedAction runs on a grant, and RationaleChoiceHandler receives the Boolean the dialog
     * passes back for this activity.
     */
    public final void requestUsageAccess(Activity activity) {
        UsagePermissionUtils.INSTANCE.requestUsagePermissionDialog(
                activity,
                GrantedAction.instance,
                new RationaleChoiceHandler(activity)
        );
    }
}
