/*
 * Supplies the default implementations, a DefaultCache, FallbackLabels and LocalStore, each newly
 * created on every call.
 */
package app.battery;

public final class RecorderFactoryImpl implements RecorderFactory {
    @Override
    public CacheMarker createMonitor() {
        return new DefaultCache();
    }

    @Override
    public AttributionObservable createStore() {
        return new FallbackLabels();
    }

    @Override
    public BatteryInfo createScheduler() {
        return new LocalStore();
    }
}
