/*
 * A stateless one-argument confirm action for the first rationale dialog launched by
 * RationaleResultHandler. It sends the given dialog activity to the write-settings screen through
 * WriteSettingPermissionHelper. Unlike FinishAfterRationale, it finishes no activity and reports
 * nothing to the shared callback.
 */
package app.core.core.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.battery.util.WriteSettingPermissionHelper;

public final class RationaleConfirmedAction extends Lambda<Unit> implements Function1<Activity, Unit> {

    public static final RationaleConfirmedAction INSTANCE = new RationaleConfirmedAction();

    public RationaleConfirmedAction() {
        super(1);
    }

    @Override
    public Unit invoke(Activity currentPermissionDialogActivity) {
        confirm(currentPermissionDialogActivity);
        return Unit.INSTANCE;
    }

    public final void confirm(Activity currentPermissionDialogActivity) {
        // A null argument makes this check throw, so gotoWriteSettings is never reached with null.
        Intrinsics.checkNotNullParameter(currentPermissionDialogActivity, "currentPermissionDialogActivity");
        WriteSettingPermissionHelper.INSTANCE.gotoWriteSettings(currentPermissionDialogActivity);
    }
}
