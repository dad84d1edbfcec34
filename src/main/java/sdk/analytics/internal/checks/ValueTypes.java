package sdk.analytics.internal.checks;

import java.util.List;

/** The value kinds an analytics event parameter may have. */
public final class ValueTypes {
    public static boolean isBooleanValue(Object o) {
        return o instanceof Boolean;
    }

    public static boolean isFloatingValue(Object o) {
        return o instanceof Float || o instanceof Double;
    }

    public static boolean isIntegralValue(Object o) {
        return o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte;
    }

    public static boolean isStringValue(Object o) {
        return o instanceof String;
    }

    public static boolean isStringList(Object o) {
        if (!(o instanceof List)) return false;
        for (Object item : (List<?>) o) {
            if (item != null && !(item instanceof String)) return false;
        }
        return true;
    }
}
