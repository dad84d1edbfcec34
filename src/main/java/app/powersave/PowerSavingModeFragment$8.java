/*
 * Click handler that hides the tip layout and then calls PowerSavingModeFragment.applyStandard
 * with the captured fragment. Unlike the icon handlers, it flips no selected state itself.
 */
package app.powersave;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.powersaving.binding.FragmentPowerSavingModeBinding;

public final class PowerSavingModeFragment$8 extends Lambda implements Function1<View, Unit> {
    public final /* synthetic */ FragmentPowerSavingModeBinding $this_bindingAction;

    public final /* synthetic */ PowerSavingModeFragment this$0;

    public PowerSavingModeFragment$8(FragmentPowerSavingModeBinding fragmentPowerSavingModeBinding, PowerSavingModeFragment powerSavingModeFragment) {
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
        // A null view fails this check with an exception, so neither the hide nor applyStandard
        // runs.
        Intrinsics.checkNotNullParameter(it, "it");
        // Hiding comes first, so the tip is already gone even if applyStandard throws.
        $this_bindingAction.tipLayout.setVisibility(8);
        PowerSavingModeFragment.applyStandard(this$0);
    }
}
