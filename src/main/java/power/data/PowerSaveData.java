package power.data;

/**
 * The save time of the last power-saving run, kept for the result page (BatteryResultActivity's
 * Savepower and PowerOptimization branches). Zero or less means none has been recorded.
 */
public final class PowerSaveData {
    public static final PowerSaveData INSTANCE = new PowerSaveData();

    private volatile long saveTime;

    private PowerSaveData() {
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
