package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.clean.group.ViewClickKt;
import app.permission.dialog.PermissionActivity2;
import app.ui.binding.SaveBatteryPermissionRationaleBinding;

/**
 * Save-battery tile: first rationale dialog for the "modify system settings" permission.
 * Agree runs the launch's result action (which opens the system settings page); disagree runs
 * the negative action and closes the dialog.
 */
public final class AgreementDialog extends PermissionActivity2<SaveBatteryPermissionRationaleBinding> {

    @Override
    public SaveBatteryPermissionRationaleBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return SaveBatteryPermissionRationaleBinding.inflate(inflater);
    }

    @Override
    public void bindView(SaveBatteryPermissionRationaleBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ViewClickKt.clickThrottle(binding.agreeBtn, ViewClickKt.DEFAULT_INTERVAL_MS, view -> {
            runResultAction();
            return Unit.INSTANCE;
        });
        ViewClickKt.clickThrottle(binding.disagreeBtn, ViewClickKt.DEFAULT_INTERVAL_MS, view -> {
            runNegativeAction();
            finish();
            return Unit.INSTANCE;
        });
    }
}
