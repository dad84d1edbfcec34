/*
 * Shows a battery-monitor permission screen with two controls, an agree label and a back button.
 * createBinding gives the inflated layout to the CallbackActivity base, and bindView runs the
 * ActivitySetup calls before it attaches listeners. Agree ends the screen through the inherited
 * finishWithPendingAction, while back calls a plain finish.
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

import app.ui.binding.PermissionBatteryMonitorBinding;
import app.permission.dialog.CallbackActivity;
import app.common.core.activity.ActivitySetup;
import app.clean.group.ViewClickKt;

public final class AgreementActivity2 extends CallbackActivity<PermissionBatteryMonitorBinding> {

    @Override
    public PermissionBatteryMonitorBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The not-null check throws at once if inflate returns null, so the base never receives a
        // null binding.
        PermissionBatteryMonitorBinding inflate = PermissionBatteryMonitorBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater)");
        return inflate;
    }

    @Override
    public void bindView(PermissionBatteryMonitorBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        ActivitySetup.prepare(this);
        ActivitySetup.apply(this);
        TextView textView = binding.tvAgree;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvAgree");
        // A local Function1 of arity 1 lets the Kotlin click helper call it; invoke casts the
        // argument to View and returns Unit.
        final class AgreeClickAction extends Lambda implements Function1 {
            AgreeClickAction() {
                super(1);
            }

            public final void handleClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Agree hands closing to the CallbackActivity base instead of calling finish
                // directly as back does.
                finishWithPendingAction();
            }

            @Override
            public Object invoke(Object obj) {
                handleClick((View) obj);
                return Unit.INSTANCE;
            }
        }
        ViewClickKt.clickThrottle(textView, 0L, new AgreeClickAction(), 1, null);
        // Back uses a plain listener, not the throttled helper, so repeated taps are not filtered
        // here.
        binding.back.setOnClickListener(view -> onBackClicked(this, view));
    }

    /**
     * The activity is passed in explicitly, checked for null, then finished without
     * finishWithPendingAction.
     */
    public static final void onBackClicked(AgreementActivity2 this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
