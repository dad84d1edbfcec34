/*
 * Click handler for the Wi-Fi icon. Each click hides the tip layout and flips the selected state
 * of ivWifi, so two clicks restore the original state.
 */
package app.powersave;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.powersaving.binding.FragmentPowerSavingModeBinding;

public final class PowerSavingModeFragment$6 extends Lambda implements Function1<View, Unit> {
    public final /* synthetic */ FragmentPowerSavingModeBinding $this_bindingAction;

    public PowerSavingModeFragment$6(FragmentPowerSavingModeBinding fragmentPowerSavingModeBinding) {
        super(1);
        $this_bindingAction = fragmentPowerSavingModeBinding;
    }

    @Override
    public Unit invoke(View it) {
        onClick(it);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // 8 is View.GONE. The tip is hidden on every click, even when it is already hidden.
        $this_bindingAction.tipLayout.setVisibility(8);
        // Reads the current selected flag and stores its opposite, so a selected icon becomes
        // unselected and vice versa.
        $this_bindingAction.ivWifi.setSelected(!$this_bindingAction.ivWifi.isSelected());
    }
}
