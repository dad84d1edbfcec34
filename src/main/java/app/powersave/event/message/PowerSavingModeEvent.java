package app.powersave.event.message;

/**
 * EventBus message for the power-saving page: type 1 asks it to apply mode modeType (1 smart,
 * 2 over-length standby, 3 sleep, 4 the user's own mode).
 */
public final class PowerSavingModeEvent {
    public final int modeType;
    public final int type;

    public PowerSavingModeEvent(int modeType, int type) {
        this.modeType = modeType;
        this.type = type;
    }

    public int getModeType() {
        return modeType;
    }

    public int getType() {
        return type;
    }
}
