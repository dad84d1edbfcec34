/*
 * A one-argument handler that RationaleResultHandler gives to the rationaleActivityClass screen.
 * When invoked with an activity, it launches RationaleFlow's second dialog from the activity where
 * the flow started. The dialog's confirm action, FinishAfterRationale, opens write settings and
 * finishes the received activity. Its cancel action, SettingsFinishAction, reports a denial and
 * finishes it. Dialog results go to the shared RationaleFlow callback.
 */
package app.core.core.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.PermissionActivity2;
import app.permission.dialog.PermissionCallback;

public final class SecondRationaleHandler extends Lambda<Unit> implements Function1<Activity, Unit> {

    public final Activity activity;

    public SecondRationaleHandler(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Activity appDetailRationaleActivity) {
        handle(appDetailRationaleActivity);
        return Unit.INSTANCE;
    }

    public final void handle(Activity appDetailRationaleActivity) {
        Intrinsics.checkNotNullParameter(appDetailRationaleActivity, "appDetailRationaleActivity");

        Class<? extends PermissionActivity2<?>> aClass = RationaleFlow.getSecondRationaleDialog();
        // If configure has not stored a second dialog class, nothing is shown and the received
        // activity stays open.
        if (aClass != null) {
            Activity a = this.activity;
            PermissionActivity2.launcher.launch(
                    a,
                    (Class) aClass,
                    new PermissionCallback() {
                        @Override
                        public void onDenied() {
                            PermissionCallback cb = RationaleFlow.getCallback();
                            if (cb != null) cb.onDenied();
                        }

                        @Override
                        public void onGranted() {
                            PermissionCallback cb = RationaleFlow.getCallback();
                            if (cb != null) cb.onGranted();
                        }
                    },
                    new FinishAfterRationale(appDetailRationaleActivity),
                    new SettingsFinishAction(appDetailRationaleActivity)
            );
        }
    }
}
