package app.battery;

/** Marker object built by RecorderFactoryImpl.createScheduler. */
public final class LocalStore extends LambdaBase implements BatteryInfo {}
