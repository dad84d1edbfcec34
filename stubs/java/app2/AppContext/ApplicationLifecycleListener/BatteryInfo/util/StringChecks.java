package app2.AppContext.ApplicationLifecycleListener.BatteryInfo.util;

/**
 * Stand-in for internals of the Alipay security SDK (bundled in com.alipay.sdk:alipaysdk-android, not
 * on this machine), renamed in the tree: the app-key check (a key is valid when it has text).
 */
public final class StringChecks {
    public static boolean isValidKey(String key) {
        return key != null && key.trim().length() > 0;
    }
}
