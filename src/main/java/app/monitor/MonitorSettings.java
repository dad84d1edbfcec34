package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/** The monitor's settings: switches and the values its tasks keep, in the "monitor" preferences. */
public final class MonitorSettings {
    public static final class Prefs {
        private static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences("monitor", Context.MODE_PRIVATE);
        }

        public static boolean isEnabled(Context context, String key) {
            return prefs(context).getBoolean(key, false);
        }

        public static String readString(Context context, String key) {
            return prefs(context).getString(key, "");
        }

        public static int readInt(Context context, String key) {
            return prefs(context).getInt(key, 0);
        }

        /** Stores the bundle's strings, ints and booleans together. */
        public static void writeBundle(Context context, Bundle bundle) {
            SharedPreferences.Editor editor = prefs(context).edit();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Integer) {
                    editor.putInt(key, (Integer) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) value);
                } else {
                    editor.putString(key, value == null ? null : String.valueOf(value));
                }
            }
            editor.apply();
        }
    }
}
