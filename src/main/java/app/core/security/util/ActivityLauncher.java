package app.core.security.util;

import android.content.Context;

/** A system service by name, or null when the lookup fails. */
public final class ActivityLauncher {
    public static Object getSystemService(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (Throwable t) {
            return null;
        }
    }
}
