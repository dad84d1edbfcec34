/*
 * Supplies StatusProvider with power-save state by reading flags, mode numbers and times on each
 * call from two RemotePrefs stores, "power_save_mode_name" and "k_KEY_MODE_TYPE". Battery values
 * come from PowerMonitor's latest snapshot, the active mode number is delegated to
 * PowerSaveModeConfig's companion, and refresh opens PowerSavingModeActivity. It is used through
 * the single INSTANCE and keeps no fields of its own.
 */
package app.powersave;

import android.content.Context;

import defPackage.PowerSavingModeActivity;
import app.log.BatterySnapshot;
import app.log.BatteryStatus;
import app.log.PowerMonitor;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.battery.StatusProvider;

import app.cache.ipc.RemotePrefs;
import app.base.net.SdkFacade;

public final class PowerSaveModeRepository implements StatusProvider {
    public static final PowerSaveModeRepository INSTANCE = new PowerSaveModeRepository();



    @Override
    public boolean hasEnterMain() {
        // Same store, key and default as isEnterMain, so the two always return the same value.
        return RemotePrefs.getBoolean(SdkFacade.getContext(),"power_save_mode_name", "is_enter_main", false);
    }

    public int getModeTypeTimeOut() {
        // When nothing is stored, the mode numbers default to 4 for time-out and resume, 2 for
        // time-in and 1 for low battery.
        return RemotePrefs.getInt(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_TIME_OUT", 4);
    }

    @Override
    public void refresh() {
        PowerSavingModeActivity.Companion companion = PowerSavingModeActivity.Companion;
        Context context = SdkFacade.getContext();
        // Throws if getContext returns null, so the activity is started only with a context.
        Intrinsics.checkNotNullExpressionValue(context,"getContext()");
        companion.start(context);
    }

    public long getEndTime() {
        // -1 when no end time was stored; getStartTime uses the same default.
        return RemotePrefs.getLong(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_END_TIME", -1L);
    }

    public boolean isTimeOpen() {
        return RemotePrefs.getBoolean(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_TIME_OPEN", false);
    }

    @Override
    public void setEnterMain() {
        // Writes "is_enter_main", the key that hasEnterMain and isEnterMain read.
        RemotePrefs.putBoolean(SdkFacade.getContext(),"power_save_mode_name", "is_enter_main", true);
    }

    public void setTimeInEnable(boolean z) {
        // The time-in and time-out enable setters write to the "k_KEY_MODE_TYPE" store, under keys
        // separate from the mode-number keys.
        RemotePrefs.putBoolean(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_TIME_IN_ENABLE", z);
    }

    public void setTimeOutEnable(boolean z) {
        RemotePrefs.putBoolean(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_TIME_OUT_ENABLE", z);
    }


    @Override
    public int getModeTypeLow() {
        return RemotePrefs.getInt(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_LOW", 1);
    }

    public long getStartTime() {
        return RemotePrefs.getLong(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_START_TIME", -1L);
    }

    @Override
    public int getMinPercent() {
        // Threshold for isLowBattery, 20 unless a value was stored.
        return RemotePrefs.getInt(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_MIN_PERCENT", 20);
    }

    @Override
    public int getVoltage() {
        BatterySnapshot s = PowerMonitor.Companion.currentSnapshot();
        return s == null ? 0 : s.voltage;
    }

    public int getModeTypeResume() {
        return RemotePrefs.getInt(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_RESUEM", 4);
    }


    @Override
    public int getSaveModeType() {
        // Reads the shared static through the companion, so it reflects the latest apply from any
        // config instance, or -1 before any.
        return PowerSaveModeConfig.Companion.getSaveModeType();
    }

    @Override
    public boolean isEnterMain() {
        return RemotePrefs.getBoolean(SdkFacade.getContext(),"power_save_mode_name", "is_enter_main", false);
    }

    @Override
    public boolean isLowOpen() {
       return RemotePrefs.getBoolean(SdkFacade.getContext(), "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_LOW_OPEN", false);
    }

    // The battery members of StatusProvider read the battery engine's latest snapshot (none
    // before PowerMonitor has started: zero / false).
    @Override
    public void reset() {
        // Nothing is cached here: every getter reads storage.
    }

    @Override
    public int getLevel() {
        BatterySnapshot s = PowerMonitor.Companion.currentSnapshot();
        return s == null ? 0 : s.level;
    }

    @Override
    public boolean isCharging() {
        BatterySnapshot s = PowerMonitor.Companion.currentSnapshot();
        return s != null && s.charging;
    }

    @Override
    public boolean isLowBattery() {
        BatterySnapshot s = PowerMonitor.Companion.currentSnapshot();
        // Strictly below the threshold: with the default 20, level 19 counts as low and level 20
        // does not.
        return s != null && s.level < getMinPercent();
    }

    @Override
    public boolean isFull() {
        BatterySnapshot s = PowerMonitor.Companion.currentSnapshot();
        // Full only when the snapshot status equals BATTERY_STATUS_FULL; the charging flag plays
        // no part.
        return s != null && s.status == BatteryStatus.BATTERY_STATUS_FULL;
    }

    @Override
    public int getTemperature() {
        BatterySnapshot s = PowerMonitor.Companion.currentSnapshot();
        return s == null ? 0 : s.temperature;
    }

    @Override
    public int getCapacity() {
        BatterySnapshot s = PowerMonitor.Companion.currentSnapshot();
        // The cast narrows the charge value to int before it is returned.
        return s == null ? 0 : (int) s.getBatteryCharge();
    }

    public int getModeTypeTimeIn() {
        // Defaults to 2 when no time-in mode was stored.
        return RemotePrefs.getInt(SdkFacade.getContext(),"k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_TIME_IN", 2);
    }

}
