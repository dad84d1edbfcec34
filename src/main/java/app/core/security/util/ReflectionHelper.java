package app.core.security.util;

import java.lang.reflect.Method;

/** Calls a hidden method of the named class on target; null when it is missing or fails. */
public final class ReflectionHelper {
    public static Object invokeMethod(Object target, String className, String methodName, Class<?>[] types, Object... args) {
        try {
            Method method = Class.forName(className).getDeclaredMethod(methodName, types);
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (Throwable t) {
            return null;
        }
    }
}
