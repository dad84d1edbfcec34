package app.cache.task;

import java.util.Map;

import app.cache.task.base.AppContext;

/** The config SDK's public face: reads values and subscribes to their changes (the hub in AppContext). */
public final class TaskRegistry {
    public static final TaskRegistry INSTANCE = new TaskRegistry();

    /** A pending config call: flush sends it now, start queues it. */
    public interface Call {
        void flush();

        void start();
    }

    public interface StringCallback {
        void onResult(String key);
    }

    public interface MapCallback {
        void onResult(String name, Map<String, String> values);
    }

    public String getParam(String name, String key, String defaultValue) {
        return AppContext.getParam(name, key, defaultValue);
    }

    public void subscribe(StringCallback callback, String... keys) {
        AppContext.registerKeys(callback, keys);
    }

    public String getString(String key, String defaultValue) {
        return AppContext.getString(key, defaultValue);
    }
}
