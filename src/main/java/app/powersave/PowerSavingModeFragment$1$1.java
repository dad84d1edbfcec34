/*
 * Handles a boolean result: on true it passes the fragment, the result and its view binding to
 * PowerSavingModeFragment.applyFirstScreenOff, then saves the state entry of PowerSaveModeConfig.
 * On false it does nothing.
 */
package app.powersave;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.powersaving.binding.FragmentPowerSavingModeBinding;

public final class PowerSavingModeFragment$1$1 extends Lambda  implements Function1<Boolean, Unit> {
    public final /* synthetic */ PowerSavingModeFragment this_run;

    public final /* synthetic */ FragmentPowerSavingModeBinding $this_bindingAction;

    public PowerSavingModeFragment$1$1(PowerSavingModeFragment fragment, FragmentPowerSavingModeBinding binding) {
        super(1);
        this_run = fragment;
        $this_bindingAction = binding;
    }

    @Override
    public Unit invoke(Boolean isSuccess) {
        onResult(isSuccess);
        return Unit.INSTANCE;
    }

    public final void onResult(boolean isSuccess) {
        if (isSuccess) {
            PowerSavingModeFragment.applyFirstScreenOff(this_run, isSuccess, $this_bindingAction);
            // Runs only after applyFirstScreenOff returns, so an exception there leaves the state
            // entry unsaved.
            PowerSaveModeConfig.INSTANCE.getState().save();
        }
    }
}
