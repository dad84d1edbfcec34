/*
 * A shared one-argument action that opens the usage settings from the activity it is invoked with,
 * passing 0 as the second argument; RationaleChoiceHandler gives it to the first rationale dialog.
 */
package app.base.common.permission.rationale;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.permission.usage.UsagePermissionUtils;

public final class PowerOptimizationLauncher extends Lambda implements Function1 {

    public static final PowerOptimizationLauncher instance = new PowerOptimizationLauncher();

    @Override
    public Object invoke(Object arg) {
        // A non-Activity argument throws ClassCastException here.
        this.launch((Activity) arg);
        return Unit.INSTANCE;
    }

    public final void launch(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "currentPermissionDialogActivity");
        UsagePermissionUtils.INSTANCE.openUsageSettings(activity, 0);
    }

    public PowerOptimizationLauncher() {
        super(1);
    }

}
