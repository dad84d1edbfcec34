package app.battery;

/** File names of the battery log database and of the engine's preferences. */
public final class StatusLabels implements Settings2 {
    @Override
    public String dbName() {
        return "battery_log.db";
    }

    @Override
    public String prefsName() {
        return "battery_log_prefs";
    }
}
