package app.core.security.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Permission checks for the id and network code: PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
public final class AdbSettings {
    public static int checkSelfPermission(Context context, String permission) {
        try {
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        } catch (Throwable t) {
            return PackageManager.PERMISSION_DENIED;
        }
    }
}
