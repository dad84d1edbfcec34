/*
 * A Kotlin one-argument function that, when invoked with an activity, opens the second rationale
 * dialog class stored in BaseWorker. The dialog's outcomes go to the shared result callback, and
 * its two follow-up actions finish the activity that was passed to invoke.
 */
package app.base.common.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.PermissionActivity2;

public final class AppDetailRationaleAction extends Lambda implements Function1 {

    public final Activity activity;

    @Override
    public Object invoke(Object arg) {
        this.launchAppDetail((Activity) arg);
        return Unit.INSTANCE;
    }

    /**
     * The constructor's activity hosts the launch, while this argument is the one later finished
     * by either follow-up action.
     */
    public final void launchAppDetail(Activity appDetailRationaleActivity) {
        Intrinsics.checkNotNullParameter(appDetailRationaleActivity, "appDetailRationaleActivity");
        Class dialogClass = BaseWorker.getSecondRationaleDialogClass();
        if (dialogClass != null) {
            PermissionActivity2.launcher.launch(this.activity,
                    dialogClass,
                    new ForwardingCallbackTwo(),
                    new RecordAndFinishAction(appDetailRationaleActivity),
                    new DenyAndFinishAction(appDetailRationaleActivity));
        }
    }

    public AppDetailRationaleAction(Activity activity) {
        super(1);

        this.activity = activity;
    }

}
