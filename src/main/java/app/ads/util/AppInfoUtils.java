/*
 * Looks up a display label and an icon for a package name, falling back instead of throwing when
 * the lookup fails.
 */
package app.ads.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import app.info.model.AppInfo;

public class AppInfoUtils {
    /**
     * A non-empty receiverName wins. Otherwise the PackageManager label for str is used, and on
     * any failure, such as a package that is not installed, str itself is returned.
     */
    public static CharSequence getAppLabel(Context context, String str, AppInfo appInfo) {
        if (!TextUtils.isEmpty(appInfo.receiverName)) {
            return appInfo.receiverName;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(str, 0));
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * Returns null when the icon cannot be loaded, so callers must check for null.
     */
    public static Drawable getAppIcon(Context context, String str) {
        try {
            return context.getPackageManager().getApplicationIcon(str);
        } catch (Exception e) {
            return null;
        }
    }
}
