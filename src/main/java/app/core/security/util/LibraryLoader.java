package app.core.security.util;

import android.content.Context;

/** Loads a native library of the app; a library the app does not ship is skipped. */
public final class LibraryLoader {
    public static boolean loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
