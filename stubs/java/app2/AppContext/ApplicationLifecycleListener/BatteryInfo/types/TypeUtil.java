package app2.AppContext.ApplicationLifecycleListener.BatteryInfo.types;

/**
 * Stand-in for internals of the Alipay security SDK (bundled in com.alipay.sdk:alipaysdk-android, not
 * on this machine), renamed in the tree: plain (written as a JSON scalar) types.
 */
public final class TypeUtil {
    public static boolean isPlainType(Class<?> clz) {
        return clz.isPrimitive() || clz == String.class || Number.class.isAssignableFrom(clz)
                || clz == Boolean.class || clz == Character.class;
    }
}
