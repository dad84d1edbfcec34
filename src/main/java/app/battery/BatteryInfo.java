package app.battery;

/** Marker type returned by RecorderFactory.createScheduler. */
public interface BatteryInfo {}
