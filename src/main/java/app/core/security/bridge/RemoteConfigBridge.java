package app.core.security.bridge;

/** Where the app's lower layers read remote config: the bootstrap sets the delegate. */
public final class RemoteConfigBridge {
    public static volatile Delegate delegate;

    public interface Listener {
        void onChanged(String key);
    }

    public interface Delegate {
        String getParam(String name, String key, String defaultValue);

        void subscribe(Listener listener, String... keys);

        String getString(String key, String defaultValue);
    }

    public static void setDelegate(Delegate d) {
        delegate = d;
    }
}
