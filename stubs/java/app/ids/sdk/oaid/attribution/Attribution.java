package app.ids.sdk.oaid.attribution;

import android.content.Context;

/** Stand-in for a phone vendor's OAID SDK: this device has no vendor id service. */
public final class Attribution {
    public static void init(Context context) { }

    public static boolean check() { return false; }

    public static String getOaid(Context context) { return null; }
}
