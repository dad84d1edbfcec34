package app.util2;

import app.base.net.SdkFacade;

/** Keeps the push token (under SdkFacade.getTokenKey()). */
public final class Analytics {
    public static final class PrefsHelper {
        public static void saveToken(String token) { app.prefs.Prefs.putString(SdkFacade.getTokenKey(), token); }
    }
}
