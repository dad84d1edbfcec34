/*
 * A one-argument action that opens the usage settings from the dialog activity it is invoked with,
 * then finishes the activity it was built with. AppDetailRationaleAction wires it into the second
 * rationale dialog.
 */
package app.base.common.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.permission.usage.UsagePermissionUtils;

public final class RecordAndFinishAction extends Lambda implements Function1 {

    public final Activity activity;

    @Override
    public Object invoke(Object arg) {
        this.recordAndFinish((Activity) arg);
        return Unit.INSTANCE;
    }

    public final void recordAndFinish(Activity currentPermissionDialogActivity) {
        Intrinsics.checkNotNullParameter(currentPermissionDialogActivity, "currentPermissionDialogActivity");
        UsagePermissionUtils.INSTANCE.openUsageSettings(currentPermissionDialogActivity, 0);
        // Unlike DenyAndFinishAction, no result callback is called here.
        this.activity.finish();
    }

    public RecordAndFinishAction(Activity activity) {
        super(1);

        this.activity = activity;
    }

}
