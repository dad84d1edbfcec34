/*
 * Click handler that hides the binding's tip layout and then calls
 * PowerSavingModeFragment.refreshFragment on the captured fragment. The fragment and binding are
 * fixed at construction and reused on every click.
 */
package app.powersave;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.powersaving.binding.FragmentPowerSavingModeBinding;

public final class PowerSavingModeFragment$11 extends Lambda implements Function1<View, Unit> {
    public final /* synthetic */ FragmentPowerSavingModeBinding $this_bindingAction;
    public final /* synthetic */ PowerSavingModeFragment this$0;

    public PowerSavingModeFragment$11(FragmentPowerSavingModeBinding fragmentPowerSavingModeBinding, PowerSavingModeFragment powerSavingModeFragment) {
        super(1);
        $this_bindingAction = fragmentPowerSavingModeBinding;
        this$0 = powerSavingModeFragment;
    }

    @Override
    public Unit invoke(View it) {
        onClick(it);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        // A null view fails this check with an exception before the tip layout is touched.
        Intrinsics.checkNotNullParameter(it, "it");
        // 8 is View.GONE, so the tip is hidden and also stops taking layout space, before the
        // refresh runs.
        $this_bindingAction.tipLayout.setVisibility(8);
        PowerSavingModeFragment.refreshFragment(this$0);
    }
}
