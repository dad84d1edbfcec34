/*
 * Reads an int through RemotePrefs. Any exception from that read yields the caller's default.
 */
package app.util3;

import android.content.Context;

import app.cache.ipc.RemotePrefs;

public class PrefsReader {

    public static int readInt(Context context, String key, String file, int df) {
        try {
            return RemotePrefs.getInt(context, file, key, df);
        } catch (Exception ignore) {
        }

        return df;
    }

    /**
     * Reads from the file "default_shared_prefs".
     */
    public static int readInt(Context context, String key, int df) {
        return readInt(context, key, "default_shared_prefs", df);
    }
}
