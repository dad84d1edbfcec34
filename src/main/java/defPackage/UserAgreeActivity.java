/*
 * Shows a save-battery permission screen built like AgreementActivity2, with a different layout
 * and an ivBack control. bindView runs ActivitySetup.prepare and then apply. The throttled agree
 * label ends the screen through the CallbackActivity base, while back finishes it directly.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.PermissionSaveBatteryBinding;
import app.permission.dialog.CallbackActivity;
import app.common.core.activity.ActivitySetup;
import app.clean.group.ViewClickKt;

public final class UserAgreeActivity extends CallbackActivity<PermissionSaveBatteryBinding> {

    @Override
    public PermissionSaveBatteryBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        PermissionSaveBatteryBinding inflate = PermissionSaveBatteryBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void bindView(PermissionSaveBatteryBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // prepare runs before apply, the same order as in the other setup screens.
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        TextView textView = binding.tvAgree;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAgree");
        // A local Function1 of arity 1 lets the click helper call it; invoke casts to View and
        // returns Unit.
        final class AgreeClickAction extends Lambda implements Function1 {
            AgreeClickAction() {
                super(1);
            }

            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Closing goes through the base's finishWithPendingAction rather than a plain
                // finish.
                finishWithPendingAction();
            }

            @Override
            public Object invoke(Object obj) {
                handleClick((View) obj);
                return Unit.INSTANCE;
            }
        }
        ViewClickKt.clickThrottle(textView, 0L, new AgreeClickAction(), 1, null);
        // Back is not throttled, and it bypasses finishWithPendingAction.
        binding.ivBack.setOnClickListener(view -> onBackClicked(this, view));
    }

    /**
     * The activity is passed in explicitly and checked for null before finish.
     */
    public static final void onBackClicked(UserAgreeActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
