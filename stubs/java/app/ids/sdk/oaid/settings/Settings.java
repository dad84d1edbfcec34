package app.ids.sdk.oaid.settings;

import android.content.Context;

/** Stand-in for a phone vendor's OAID SDK: this device has no vendor id service. */
public final class Settings {
    public static boolean check() { return false; }

    public static String fetch(Context context) { return null; }
}
