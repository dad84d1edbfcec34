package app.log.callback;

/**
 * One-method result callback used by the battery engine and its loaders. onMerged is the name
 * BatteryLogMerger delivers merged daily counters under; it forwards to onResult.
 */
public interface Callback<T> {
    void onResult(T data);

    default void onMerged(T data) {
        onResult(data);
    }
}
