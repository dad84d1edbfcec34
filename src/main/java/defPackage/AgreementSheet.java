package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.clean.group.ViewClickKt;
import app.permission.dialog.PermissionActivity2;
import app.ui.binding.SecondPermissionRationaleDialogBinding;

/**
 * Save-battery tile: second rationale dialog, shown over UserAgreeActivity after an earlier refusal.
 * Agree runs the launch's result action (which opens the system settings page); disagree runs
 * the negative action and closes the dialog.
 */
public final class AgreementSheet extends PermissionActivity2<SecondPermissionRationaleDialogBinding> {

    @Override
    public SecondPermissionRationaleDialogBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return SecondPermissionRationaleDialogBinding.inflate(inflater);
    }

    @Override
    public void bindView(SecondPermissionRationaleDialogBinding binding, Bundle savedInstanceState) {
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
