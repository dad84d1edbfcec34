/*
 * Deprecated pass-through that returns StorageManager2's preferences file name and fallback string
 * and ignores the Context argument. Its static initializer calls StringDecoder.decode on six
 * constants once, when the class is first loaded.
 */
package app.cache.ipc;

import android.content.Context;

import app.core.security.util.StringDecoder;
import app.prefs.sync.StorageManager2;

@Deprecated
public class PrefsDelegate {
    static {
        // Results are not used
        StringDecoder.decode("EAY=");
        StringDecoder.decode("AQ0=");
        StringDecoder.decode("AQk=");
        StringDecoder.decode("FgY=");
        StringDecoder.decode("BRE=");
        StringDecoder.decode("Fgo=");
    }

    /**
     * The caller's context plays no part in the result, so any context, or none, gives the same
     * value.
     */
    public static final String getFallback(Context context) {
        return StorageManager2.getStringFallback();
    }

    public static String getPrefFileName(Context context) {
        return StorageManager2.getPrefsFileName();
    }
}
