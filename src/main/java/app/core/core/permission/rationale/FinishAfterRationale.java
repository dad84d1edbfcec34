/*
 * A one-argument function that sends the activity it is given to the write-settings screen and
 * then finishes the activity captured when it was built. SecondRationaleHandler uses it as the
 * confirm action of the second rationale dialog.
 */
package app.core.core.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.battery.util.WriteSettingPermissionHelper;

public final class FinishAfterRationale extends Lambda<Unit> implements Function1<Activity, Unit> {

    public final Activity activity;

    public FinishAfterRationale(Activity activity) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Activity currentPermissionDialogActivity) {
        handle(currentPermissionDialogActivity);
        return Unit.INSTANCE;
    }

    public final void handle(Activity currentPermissionDialogActivity) {
        Intrinsics.checkNotNullParameter(currentPermissionDialogActivity, "currentPermissionDialogActivity");
        WriteSettingPermissionHelper.INSTANCE.gotoWriteSettings(currentPermissionDialogActivity);
        // Runs only after gotoWriteSettings, so the settings request is issued before the captured
        // activity closes.
        this.activity.finish();
    }
}
