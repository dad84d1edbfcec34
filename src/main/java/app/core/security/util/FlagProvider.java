package app.core.security.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the phone-state permission is granted: the flag the device-id code keys its stored id on. */
public final class FlagProvider {
    public static boolean readFlag(Context context) {
        return AdbSettings.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }
}
