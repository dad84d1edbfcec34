package app.cache.annotation.internal.verify;

/** State change listener. */
public interface BaseWorker {
    void onStateChanged(BatteryInfo state);
}
