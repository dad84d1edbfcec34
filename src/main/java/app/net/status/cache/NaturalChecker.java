package app.net.status.cache;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Tells, from the device alone, whether the install is natural (organic) without asking the
 * attribution SDK: an app that has been updated over an earlier install belongs to a user who
 * was there before any ad attribution of this install, so it counts as natural.
 */
public final class NaturalChecker {
    private NaturalChecker() {
    }

    public static final class Helper {
        public static final Helper INSTANCE = new Helper();

        private Helper() {
        }

        public final boolean isNatural(Context context) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return info.lastUpdateTime > info.firstInstallTime;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }
    }
}
