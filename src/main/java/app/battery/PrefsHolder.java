/*
 * Keeps one lazily opened SharedPreferences file in a static field and writes a timestamped index
 * into it. The file name comes from CacheRegistry.settings and the context from PowerMonitor.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import app.log.PowerMonitor;

public final class PrefsHolder {
    public static SharedPreferences prefs;
    public static final PrefsWriter writer;

    static {
        writer = new PrefsWriter();
    }

    /**
     * Stores the current time together with the given index in shared preferences.
     */
    public static final class PrefsWriter {
        public final void saveIndex(int index) {
            // Opens the preferences on first use. If opening fails, prefs stays null and this call
            // stores nothing.
            init();

            SharedPreferences sp = prefs;
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                if (editor != null) {
                    // Stored as "<millis>_<index>"; for example, time 5000 and index 3 give
                    // "5000_3".
                    String value = System.currentTimeMillis() + "_" + index;
                    editor = editor.putString("k_l_i", value);
                    if (editor != null) {
                        // apply writes to disk asynchronously and does not report failure.
                        editor.apply();
                    }
                }
            }
        }

        public final void init() {
            if (prefs == null) {
                try {
                    Context context = PowerMonitor.instance.getContext();
                    String name = CacheRegistry.settings.prefsName();
                    // Mode 0 is MODE_PRIVATE.
                    prefs = context.getSharedPreferences(name, 0);
                } catch (Exception e) {
                    // Init failures are retried on the next call
                }
            }
        }
    }
}
