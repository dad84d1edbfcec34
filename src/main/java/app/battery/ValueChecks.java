package app.battery;

/** System toggles the battery engine applies (implemented by SystemSettingsController). */
public interface ValueChecks {
    /** Current screen brightness. */
    int count();

    /** Ring volume, percent of maximum. */
    boolean checkRange(int percent);

    boolean setBrightness(int brightness, int percent);

    boolean setHapticFeedback(boolean enable);

    boolean setWifiEnabled(boolean enable);

    boolean setAutoRotate(boolean enable);

    /** Screen-off timeout in ms. */
    boolean hasIndex(int timeMillis);

    /** Bluetooth on or off. */
    boolean isFlagged(boolean enable);
}
