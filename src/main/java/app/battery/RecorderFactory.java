/*
 * Declares factory methods that each create one recorder dependency.
 */
package app.battery;

public interface RecorderFactory {
    CacheMarker createMonitor();
    AttributionObservable createStore();
    BatteryInfo createScheduler();

}
