/*
 * Shows a rationale dialog with agree and disagree buttons, both wired through the throttled click
 * helper. Agree hands control to runResultAction from the PermissionActivity2 base and does not
 * finish the screen itself. Disagree runs runNegativeAction and then finishes. Unlike the other
 * agreement screens, bindView makes no ActivitySetup calls and wires no back control.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.PermissionRationaleDialogBinding;
import app.permission.dialog.PermissionActivity2;
import app.clean.group.ViewClickKt;

public final class AgreementConfirmActivity extends PermissionActivity2<PermissionRationaleDialogBinding> {

    @Override
    public PermissionRationaleDialogBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PermissionRationaleDialogBinding inflate = PermissionRationaleDialogBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void bindView(PermissionRationaleDialogBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Button button = binding.agreeBtn;
        // The check fails fast at bind time if the layout lacks agreeBtn, before any listener is
        // attached.
        Intrinsics.checkNotNullExpressionValue(button, "binding.agreeBtn");
        final class AgreeClickAction extends Lambda implements Function1 {
            AgreeClickAction() {
                super(1);
            }

            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The activity stays open after this call, so whether it closes is up to
                // runResultAction.
                runResultAction();
            }

            @Override
            public Object invoke(Object obj) {
                handleClick((View) obj);
                return Unit.INSTANCE;
            }
        }
        ViewClickKt.clickThrottle(button, 0L, new AgreeClickAction(), 1, null);
        Button button2 = binding.disagreeBtn;
        Intrinsics.checkNotNullExpressionValue(button2, "binding.disagreeBtn");
        // A second local class is needed because disagree runs a different pair of steps than
        // agree.
        final class DisagreeClickAction extends Lambda implements Function1 {
            DisagreeClickAction() {
                super(1);
            }

            /**
             * runNegativeAction runs before finish(), so it always runs while the activity is still open.
             */
            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                runNegativeAction();
                // AgreementConfirmActivity.this reaches the outer activity because this local
                // class is declared inside an instance method.
                AgreementConfirmActivity.this.finish();
            }

            @Override
            public Object invoke(Object obj) {
                handleClick((View) obj);
                return Unit.INSTANCE;
            }
        }
        ViewClickKt.clickThrottle(button2, 0L, new DisagreeClickAction(), 1, null);
    }
}
