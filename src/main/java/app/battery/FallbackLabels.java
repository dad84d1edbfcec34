package app.battery;

/** Marker object built by RecorderFactoryImpl.createStore. */
public final class FallbackLabels extends LambdaBase implements AttributionObservable {}
