package app2.AppContext.ApplicationLifecycleListener.BatteryInfo.text;

/**
 * Stand-in for internals of the Alipay security SDK (bundled in com.alipay.sdk:alipaysdk-android, not
 * on this machine), renamed in the tree: string checks.
 */
public final class StringChecks {
    public static boolean isEmpty(String s) { return s == null || s.trim().length() == 0; }

    public static boolean isNotEmpty(String s) { return !isEmpty(s); }
}
