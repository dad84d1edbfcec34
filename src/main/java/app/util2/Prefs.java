package app.util2;

/** The push bridge's key-value access, on the app's default prefs (app.prefs.Prefs). */
public final class Prefs {
    public static final class PrefsEditor {
        public static String getString(String key, String defaultValue) { return app.prefs.Prefs.getString(key, defaultValue); }
        public static void put(String key, String value) { app.prefs.Prefs.putString(key, value); }
    }
}
