package app.battery;

/** Marker type returned by RecorderFactory.createStore. */
public interface AttributionObservable {}
