package app.bundle;

import android.os.Bundle;

/** Checks an event's parameters before it is recorded: every key valid, every value a plain value. */
public final class BundleChecker {
    public static boolean checkEventParams(int eventType, Bundle params) {
        if (params == null) return true;
        String tag = String.valueOf(eventType);
        for (String key : params.keySet()) {
            Object value = params.get(key);
            if (!BundleValidator.validateKey(tag, key, value, "")) return false;
            if (value != null && !BundleValidator.isScalar(value)) return false;
        }
        return true;
    }
}
