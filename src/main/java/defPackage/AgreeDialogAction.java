/*
 * Confirm callback for the battery permission dialog: when invoked it sets the owning
 * BatteryPermissionActivity's result to OK and finishes it, returning Unit as a no-argument Kotlin
 * function.
 */
package defPackage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.core.common.battery.result.ResultCodes;

public final class AgreeDialogAction extends Lambda implements Function0 {
    public final BatteryPermissionActivity activity;

    @Override
    public Object invoke() {
        doInvoke();
        return Unit.INSTANCE;
    }

    public final void doInvoke() {
        activity.setResult(ResultCodes.getResultOk());
        activity.finish();
    }

    public AgreeDialogAction(BatteryPermissionActivity activity) {
        super(0);
        this.activity = activity;
    }
}
