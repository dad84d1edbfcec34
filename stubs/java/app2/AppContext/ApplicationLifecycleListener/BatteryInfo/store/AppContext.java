package app2.AppContext.ApplicationLifecycleListener.BatteryInfo.store;

/**
 * Stand-in for internals of the Alipay security SDK (bundled in com.alipay.sdk:alipaysdk-android, not
 * on this machine), renamed in the tree: reads a system property.
 */
public final class AppContext {
    public static String getProperty(String name) { return System.getProperty(name); }
}
