package common.power.helper;

import org.greenrobot.eventbus.EventBus;

import app.powersave.PowerSaveModeConfig;
import app.powersave.event.message.PowerSavingModeEvent;

/**
 * Switches the power-saving mode for the low-battery rule. While the power-saving page is open
 * the request goes to it (it applies the mode and checks it); otherwise the mode is applied here.
 */
public final class PowerLowSimpleHelper {
    private static final PowerLowSimpleHelper INSTANCE = new PowerLowSimpleHelper();

    public static PowerLowSimpleHelper getInstance() {
        return INSTANCE;
    }

    public void setConfig(PowerSavingModeEvent event) {
        if (EventBus.getDefault().hasSubscriberForEvent(PowerSavingModeEvent.class)) {
            EventBus.getDefault().post(event);
            return;
        }
        switch (event.getModeType()) {
            case 1:
                PowerSaveModeConfig.Companion.getStandardMode().applyCurrentMode();
                break;
            case 2:
                PowerSaveModeConfig.Companion.getLowPowerMode().applyCurrentMode();
                break;
            case 3:
                PowerSaveModeConfig.Companion.getSuperLowMode().applyCurrentMode();
                break;
            case 4:
                PowerSaveModeConfig.Companion.getCurrentConfig().applyFirstMode();
                break;
            default:
                break;
        }
    }
}
