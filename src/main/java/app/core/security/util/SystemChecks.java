package app.core.security.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Whether this app may hand APKs to the system installer (the "install unknown apps" access). */
public final class SystemChecks {
    @SuppressWarnings("deprecation")
    public static boolean isAccountAccessAllowed(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return Settings.Secure.getInt(context.getContentResolver(),
                Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }
}
