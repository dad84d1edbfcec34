package app.ids.sdk.oaid.hardware;

import android.content.Context;

/** Stand-in for a phone vendor's OAID SDK: this device has no vendor id service. */
public final class Hardware {
    public static boolean isSupported() { return false; }

    public static String fetch(Context context) { return null; }
}
