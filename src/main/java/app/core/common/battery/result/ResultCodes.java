package app.core.common.battery.result;

import app.battery.config.BatteryConstants;

/**
 * Codes of the usage-access screen (BatteryPermissionActivity): it is started for result under
 * getResultOk, answers getResultOk after agreement or the usage-access return, and getPopupDays
 * after close, back or refusal.
 */
public final class ResultCodes {
    private static final int RESULT_OK = 16;

    private ResultCodes() {
    }

    public static int getResultOk() {
        return RESULT_OK;
    }

    public static int getPopupDays() {
        return BatteryConstants.INSTANCE.getPOPUP_DAYS();
    }
}
