/*
 * Describes a power-save mode as a set of device settings, pushes them to PowerMonitor's
 * companion, and tracks which mode is active in the shared static saveModeType. Three presets are
 * built once in the static initializer. applyCurrentMode applies a preset's enabled settings and
 * records 1, 2 or 3 by comparing this instance's identity with each preset. applyFirstMode reloads
 * the user's saved values from the "power_save_mode_name" RemotePrefs store, and applyCustomMode
 * applies caller values and hands them to PowerSaveModeSaver; both record 4. Mode changes made
 * through Companion.setSaveModeType also trigger an attribution request when the value differs,
 * and Companion.getCurrentConfig lazily creates the shared currentConfig instance.
 */
package app.powersave;

import android.util.Log;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.log.PowerMonitor;

import feature.battery.core.base.AttributionRequester;

import app.cache.ipc.RemotePrefs;
import app.base.net.SdkFacade;

public final class PowerSaveModeConfig {
    /**
     * Volatile so the double-checked creation in Companion.getCurrentConfig publishes a fully
     * built instance; stays null until that method or setCurrentConfig assigns it.
     */
    public static volatile PowerSaveModeConfig currentConfig = null;
    public static final Companion Companion;

    /**
     * Shared by every instance: -1 until some mode has been applied, then 1, 2 or 3 for the
     * presets and 4 for the first or custom mode.
     */
    public static int saveModeType = -1;
    /**
     * Preset objects are fixed in the static initializer; applyCurrentMode matches these exact
     * references, so a copy with equal fields would not update saveModeType.
     */
    public static final PowerSaveModeConfig standardMode;
    public static final PowerSaveModeConfig lowPowerMode;
    public static final PowerSaveModeConfig superLowMode;
    /**
     * Gates the brightness step in applyCurrentMode, just as volumeEnabled gates volume and
     * firstScreenOffEnabled gates the screen-off time.
     */
    public boolean initialized;
    /**
     * For these boolean settings, a true value in applyCurrentMode makes the matching PowerMonitor
     * call with false, while applyFirstMode passes the stored value itself.
     */
    public boolean autoRotateOff;
    public int firstBrightness;
    public boolean firstVibration;
    public int firstScreenOffTime;
    public int firstVolume;
    public boolean firstWifi;
    public boolean volumeEnabled;
    public boolean firstBluetooth;
    public boolean firstScreenOffEnabled;

    /**
     * Defaults for a fresh instance such as the lazily made currentConfig: brightness 100,
     * screen-off 30, volume 30 and every flag false, so applyCurrentMode on it sends nothing and,
     * matching no preset, leaves saveModeType unchanged.
     */
    public PowerSaveModeConfig() {
        this.firstBrightness = 100;
        this.firstScreenOffTime = 30;
        this.firstVolume = 30;
    }

    // Plain field accessors; the side effects live in Companion.
    public static final void setSaveModeType(int i) {
        saveModeType = i;
    }

    public static final PowerSaveModeConfig getLowPowerMode() {
        return lowPowerMode;
    }

    /**
     * Returns the raw field, which can be null; Companion.getCurrentConfig creates the instance on
     * demand instead.
     */
    public static final PowerSaveModeConfig getCurrentConfig() {
        return currentConfig;
    }

    /**
     * Accepts null, after which Companion.getCurrentConfig builds a new default instance on its
     * next call.
     */
    public static final void setCurrentConfig(PowerSaveModeConfig config) {
        currentConfig = config;
    }

    public static final int getSaveModeType() {
        return saveModeType;
    }

    public static final PowerSaveModeConfig getStandardMode() {
        return standardMode;
    }

    public static final PowerSaveModeConfig getSuperLowMode() {
        return superLowMode;
    }

    /**
     * The int getters read the "power_save_mode_name" store and return -1 when nothing was saved;
     * applyFirstMode applies that -1 unchanged.
     */
    public final int getFirstLight() {
        return RemotePrefs.getInt(SdkFacade.getContext(),"power_save_mode_name", "key_first_light", -1);
    }

    public final int getFirstVolume() {
        return RemotePrefs.getInt(SdkFacade.getContext(),"power_save_mode_name", "key_first_volume", -1);
    }

    public final int getScreenOffTimePref() {
        return RemotePrefs.getInt(SdkFacade.getContext(),"power_save_mode_name", "key_first_screen_off", -1);
    }


    /**
     * The boolean getters default to false, so with nothing saved applyFirstMode sends every
     * switch as false.
     */
    public final boolean isFirstVibration() {
        return RemotePrefs.getBoolean(SdkFacade.getContext(),"power_save_mode_name", "key_first_vibration", false);
    }

    public final boolean isFirstWifi() {
        return RemotePrefs.getBoolean(SdkFacade.getContext(),"power_save_mode_name", "key_first_wifi", false);
    }

    public final boolean isFirstBluetooth() {
        return RemotePrefs.getBoolean(SdkFacade.getContext(),"power_save_mode_name", "key_first_bluetooth", false);
    }

    public final void setAutoRotateOff(boolean z) {
        this.autoRotateOff = z;
    }

    public final void setFirstBluetooth(boolean z) {
        this.firstBluetooth = z;
    }

    public final void setFirstBrightness(int i) {
        this.firstBrightness = i;
    }

    public final void setFirstScreenOffEnabled(boolean z) {
        this.firstScreenOffEnabled = z;
    }

    public final void setFirstScreenOffTime(int i) {
        this.firstScreenOffTime = i;
    }

    public final void setFirstVibration(boolean z) {
        this.firstVibration = z;
    }

    public final void setFirstVolume(int i) {
        this.firstVolume = i;
    }

    public final void setFirstWifi(boolean z) {
        this.firstWifi = z;
    }

    public final void setInitialized(boolean z) {
        this.initialized = z;
    }

    public final void setVolumeEnabled(boolean z) {
        this.volumeEnabled = z;
    }

    /**
     * Sends only the settings this instance enables, then records the preset number if this is one
     * of the three preset objects; any other instance leaves saveModeType unchanged and causes no
     * attribution request.
     */
    public final void applyCurrentMode() {
        if (this.initialized) {
            // Percent to the 0–255 range by integer division, with the percent passed alongside:
            // 50 gives 12750 / 100 = 127, 25 gives 63, 30 gives 76, 100 gives 255.
            PowerMonitor.Companion.setBrightness((this.firstBrightness * 255) / 100, this.firstBrightness);
        }
        if (this.firstScreenOffEnabled) {
            PowerMonitor.Companion.checkLevel(this.firstScreenOffTime);
        }
        if (this.volumeEnabled) {
            PowerMonitor.Companion.setVolume(this.firstVolume);
        }
        if (this.firstWifi) {
            PowerMonitor.Companion.setPowerSaving(false);
        }
        if (this.firstVibration) {
            PowerMonitor.Companion.setVibration(false);
        }
        if (this.firstBluetooth) {
            PowerMonitor.Companion.setBluetooth(false);
        }
        if (this.autoRotateOff) {
            PowerMonitor.Companion.setAutoRotate(false);
        }
        // Identity comparison, so only the static preset objects are recognised; because
        // Companion.setSaveModeType checks for a change, reapplying the active preset makes no new
        // attribution request.
        if (this == PowerSaveModeConfig.standardMode) {
            Companion.setSaveModeType(1);
        } else if (this == PowerSaveModeConfig.lowPowerMode) {
            Companion.setSaveModeType(2);
        } else if (this == PowerSaveModeConfig.superLowMode) {
            Companion.setSaveModeType(3);
        }
    }

    /**
     * Unlike applyCurrentMode, every setting is sent unconditionally, with switches passed as
     * their stored values; autoRotateOff is not loaded from storage and keeps whatever this
     * instance already holds, false on a new one.
     */
    public final void applyFirstMode() {
        this.initialized = true;
        // With no saved brightness the value is -1, which the conversion below turns into (-1 *
        // 255) / 100 = -2 because Java integer division truncates toward zero.
        this.firstBrightness = getFirstLight();
        // Forcing the gating flags on means a later applyCurrentMode on this same instance resends
        // brightness, screen-off time and volume.
        this.firstScreenOffEnabled = true;
        this.firstScreenOffTime = getScreenOffTimePref();
        this.volumeEnabled = true;
        this.firstVolume = getFirstVolume();
        this.firstVibration = isFirstVibration();
        this.firstBluetooth = isFirstBluetooth();
        this.firstWifi = isFirstWifi();
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.i("PowerSavingModeFragment", "applyFirstMineMode brightnessPercent->" + this.firstBrightness + ", autoScreenOffTime->" + this.firstScreenOffTime + ", bluetoothOff ->" + this.firstBluetooth + " , autoRotateOff->" + this.autoRotateOff + "  ,hapticFeedbackOff->" + this.firstVibration + ", wifi ->" + this.firstWifi + " , volumePercent ->" + this.firstVolume);
        }
        PowerMonitor.Companion.setBrightness((this.firstBrightness * 255) / 100, this.firstBrightness);
        PowerMonitor.Companion.checkLevel(this.firstScreenOffTime);
        PowerMonitor.Companion.setPowerSaving(this.firstWifi);
        PowerMonitor.Companion.setVolume(this.firstVolume);
        PowerMonitor.Companion.setBluetooth(this.firstBluetooth);
        PowerMonitor.Companion.setAutoRotate(this.autoRotateOff);
        PowerMonitor.Companion.setVibration(this.firstVibration);
        // Mode 4 is shared with applyCustomMode, so saveModeType alone does not tell which of the
        // two ran last.
        Companion.setSaveModeType(4);
    }

    /**
     * Parameters in order: brightness percent, screen-off time, volume, vibration, Bluetooth, a
     * location flag, Wi-Fi and a dark-mode flag; the location and dark-mode flags only reach the
     * debug log.
     */
    public final void applyCustomMode(int i, int i2, int i3, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        // Non-positive brightness and screen-off time become -1 and are skipped below, while
        // volume accepts 0 and only negatives become -1; for example (0, 0, 0) sends volume 0 and
        // nothing else of the three.
        if (i <= 0) {
            i = -1;
        }
        if (i2 <= 0) {
            i2 = -1;
        }
        if (i3 < 0) {
            i3 = -1;
        }
        boolean isFirstWifi = z4;
        if (z4 == isFirstWifi()) {
            isFirstWifi = isFirstWifi();
        }
        boolean isFirstBluetooth = z2;
        if (z2 == isFirstBluetooth()) {
            isFirstBluetooth = isFirstBluetooth();
        }
        boolean isFirstVibration = z;
        if (z == isFirstVibration()) {
            isFirstVibration = isFirstVibration();
        }
        if (DebugSwitch.INSTANCE.isEnabled()) {
            Log.i("PowerSavingModeFragment", "我的模式 屏幕亮度->" + i + ", 熄屏时长  screenOffTime->" + i2 + ", , 音量大小volumePercentValue ->" + i3 + " ,WIFIState->" + isFirstWifi + "  ,蓝牙bluetoothState->" + isFirstBluetooth + ", 震动vibrationState ->" + isFirstVibration + " , 定位location ->" + z3 + ", 深色模式isDark->" + z5 + " ");
        }
        if (i > 0) {
            PowerMonitor.Companion.setBrightness((i * 255) / 100, i);
        }
        if (i2 > 0) {
            PowerMonitor.Companion.checkLevel(i2);
        }
        if (i3 >= 0) {
            PowerMonitor.Companion.setVolume(i3);
        }
        // Unlike the three numeric settings, the Wi-Fi, Bluetooth and vibration values are always
        // sent.
        PowerMonitor.Companion.setPowerSaving(isFirstWifi);
        PowerMonitor.Companion.setBluetooth(isFirstBluetooth);
        PowerMonitor.Companion.setVibration(isFirstVibration);
        // PowerSaveModeSaver receives the normalised values, including any -1 for a skipped
        // brightness, screen-off time or volume.
        PowerSaveModeSaver powerSaveModeSaver = PowerSaveModeSaver.INSTANCE;
        powerSaveModeSaver.recodeMineModeData(i, i2, i3, isFirstVibration, isFirstBluetooth, isFirstWifi);
        Companion.setSaveModeType(4);
    }

    static {
        // Companion is created before the presets. The presets differ in brightness 50/25/30,
        // screen-off 30000/15000/15000, volume handling and Wi-Fi, and all three set Bluetooth,
        // auto-rotate and vibration to true.
        Companion = new Companion(null);
        PowerSaveModeConfig powerSaveModeConfig = new PowerSaveModeConfig();
        powerSaveModeConfig.setInitialized(true);
        powerSaveModeConfig.setFirstBrightness(50);
        powerSaveModeConfig.setFirstScreenOffEnabled(true);
        powerSaveModeConfig.setFirstScreenOffTime(30000);
        // Standard leaves volume disabled, so its firstVolume stays at the constructor default 30
        // and is never sent; Wi-Fi is also false here, unlike the other two presets.
        powerSaveModeConfig.setVolumeEnabled(false);
        powerSaveModeConfig.setFirstWifi(false);
        powerSaveModeConfig.setFirstBluetooth(true);
        powerSaveModeConfig.setAutoRotateOff(true);
        powerSaveModeConfig.setFirstVibration(true);
        standardMode = powerSaveModeConfig;
        PowerSaveModeConfig powerSaveModeConfig2 = new PowerSaveModeConfig();
        powerSaveModeConfig2.setInitialized(true);
        powerSaveModeConfig2.setFirstBrightness(25);
        powerSaveModeConfig2.setFirstScreenOffEnabled(true);
        powerSaveModeConfig2.setFirstScreenOffTime(15000);
        powerSaveModeConfig2.setVolumeEnabled(true);
        // Low-power sets volume 0, which applyCurrentMode still sends because only volumeEnabled
        // gates it.
        powerSaveModeConfig2.setFirstVolume(0);
        powerSaveModeConfig2.setFirstWifi(true);
        powerSaveModeConfig2.setFirstBluetooth(true);
        powerSaveModeConfig2.setAutoRotateOff(true);
        powerSaveModeConfig2.setFirstVibration(true);
        lowPowerMode = powerSaveModeConfig2;
        PowerSaveModeConfig powerSaveModeConfig3 = new PowerSaveModeConfig();
        powerSaveModeConfig3.setInitialized(true);
        powerSaveModeConfig3.setFirstBrightness(30);
        powerSaveModeConfig3.setFirstScreenOffEnabled(true);
        powerSaveModeConfig3.setFirstScreenOffTime(15000);
        powerSaveModeConfig3.setVolumeEnabled(true);
        powerSaveModeConfig3.setFirstVolume(30);
        powerSaveModeConfig3.setFirstWifi(true);
        powerSaveModeConfig3.setFirstBluetooth(true);
        powerSaveModeConfig3.setAutoRotateOff(true);
        powerSaveModeConfig3.setFirstVibration(true);
        superLowMode = powerSaveModeConfig3;
    }


    /**
     * Reads and writes the outer statics, adding the change-triggered attribution request and the
     * lazy creation of currentConfig.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getSaveModeType() {
            return PowerSaveModeConfig.saveModeType;
        }

        public final PowerSaveModeConfig getStandardMode() {
            return PowerSaveModeConfig.standardMode;
        }

        public final PowerSaveModeConfig getLowPowerMode() {
            return PowerSaveModeConfig.lowPowerMode;
        }

        public final PowerSaveModeConfig getSuperLowMode() {
            return PowerSaveModeConfig.superLowMode;
        }

        public final void setSaveModeType(int i) {
            // Compared before the write: starting from -1, the first apply always requests, e.g.
            // -1 → 2 requests, then 2 → 2 does not.
            boolean changed = PowerSaveModeConfig.saveModeType != i;
            PowerSaveModeConfig.saveModeType = i;
            if (DebugSwitch.INSTANCE.isEnabled()) {
                Log.i("PowerSavingModeFragment", "setSaveModeType mSaveModeType->" + PowerSaveModeConfig.saveModeType + " ");
            }
            if (changed) {
                AttributionRequester.INSTANCE.getInstance().request(SdkFacade.getContext());
            }
        }

        /**
         * Double-checked locking on the class object: the unsynchronised null check keeps later
         * calls lock-free, and the second check inside the lock stops two racing threads from each
         * creating an instance.
         */
        public final PowerSaveModeConfig getCurrentConfig() {
            if (PowerSaveModeConfig.currentConfig == null) {
                synchronized (PowerSaveModeConfig.class) {
                    if (PowerSaveModeConfig.currentConfig == null) {
                        PowerSaveModeConfig.currentConfig = new PowerSaveModeConfig();
                    }
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                }
            }
            PowerSaveModeConfig powerSaveModeConfig = PowerSaveModeConfig.currentConfig;
            Intrinsics.checkNotNull(powerSaveModeConfig);
            return powerSaveModeConfig;
        }
    }
}
