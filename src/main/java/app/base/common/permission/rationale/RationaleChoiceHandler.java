/*
 * Receives the Boolean from the usage permission request dialog and opens the next rationale
 * screen from the stored activity. True opens the first rationale dialog class from BaseWorker.
 * False opens the rationale activity class, whose follow-up action leads to the second dialog.
 * Both branches send their outcomes to the shared result callback.
 */
package app.base.common.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.permission.dialog.CallbackActivity;
import app.permission.dialog.PermissionActivity2;

public final class RationaleChoiceHandler extends Lambda implements Function1 {

    public final Activity activity;

    @Override
    public Object invoke(Object arg) {
        // Unboxing means a null argument throws NullPointerException.
        this.handleChoice(((Boolean) arg));
        return Unit.INSTANCE;
    }

    public final void handleChoice(boolean agreed) {
        if (agreed) {
            Class dialogClass = BaseWorker.getRationaleDialogClass();
            if (dialogClass != null) {
                PermissionActivity2.launcher.launch(
                        this.activity,
                        dialogClass,
                        new ForwardingCallback(),
                        PowerOptimizationLauncher.instance,
                        DeniedCallbackAction.instance
                );
            }
        } else {
            Class activityClass = BaseWorker.getRationaleActivityClass();
            // In either branch, a class that start never stored means nothing opens and no
            // callback fires.
            if (activityClass != null) {

                CallbackActivity.Companion.start(
                        this.activity,
                        activityClass,
                        new ForwardingCallbackThree(),
                        new AppDetailRationaleAction(this.activity)
                );
            }
        }
    }

    public RationaleChoiceHandler(Activity activity) {
        super(1);

        this.activity = activity;
    }

}
