/*
 * Result callback: when the Boolean is true it calls PowerSavingModeFragment.applyTertiaryMode
 * with the fragment, the result and the binding, then saves the second entry of
 * PowerSaveModeConfig. A false result changes nothing.
 */
package app.powersave;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.powersaving.binding.FragmentPowerSavingModeBinding;

public final class PowerSavingModeFragment$9$1 extends Lambda implements Function1<Boolean, Unit> {
    public final /* synthetic */ FragmentPowerSavingModeBinding $this_bindingAction;

    public final /* synthetic */ PowerSavingModeFragment this$0;

    public PowerSavingModeFragment$9$1(PowerSavingModeFragment powerSavingModeFragment, FragmentPowerSavingModeBinding fragmentPowerSavingModeBinding) {
        super(1);
        this$0 = powerSavingModeFragment;
        $this_bindingAction = fragmentPowerSavingModeBinding;
    }

    @Override
    public Unit invoke(Boolean isSuccess) {
        // Unboxing a null Boolean here throws NullPointerException before onResult runs.
        onResult(isSuccess);
        return Unit.INSTANCE;
    }

    public final void onResult(boolean isSuccess) {
        if (isSuccess) {
            PowerSavingModeFragment.applyTertiaryMode(this$0, isSuccess, $this_bindingAction);
            // Runs only after applyTertiaryMode returns, so an exception there leaves the second
            // entry unsaved.
            PowerSaveModeConfig.INSTANCE.getSecond().save();

        }
    }
}
