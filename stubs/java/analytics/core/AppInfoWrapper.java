/* Stand-in for the analytics/app-list SDK's package lookup: the installed package's info, or null. */
package analytics.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class AppInfoWrapper {
    public static final class PackageInfo2 {
        public final PackageInfo info;

        PackageInfo2(PackageInfo info) {
            this.info = info;
        }
    }

    public static PackageInfo2 find(Context context, String packageName) throws PackageManager.NameNotFoundException {
        return new PackageInfo2(context.getPackageManager().getPackageInfo(packageName, 0));
    }
}
