package app.ids.sdk.oaid.worker;

import android.content.Context;

/** Stand-in for a phone vendor's OAID SDK: this device has no vendor id service. */
public final class OaidWorker {
    public static boolean isSupported(Context context) { return false; }

    public static String fetchId(Context context) { return null; }
}
