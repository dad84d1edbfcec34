/*
 * Builds the shared objects once, when the class loads. The settings object supplies the database
 * and preferences names that AppDatabase and PrefsHolder read.
 */
package app.battery;

public final class CacheRegistry {
    public static final Unit unit;
    public static final RecorderFactory secondary;
    public static final Settings2 settings;

    static {
        unit = new Unit();
        secondary = new RecorderFactoryImpl();
        secondary.createScheduler();
        secondary.createStore();
        secondary.createMonitor();
        if (unit == null) {
            throw null;
        }
        settings = new StatusLabels();
    }
}
