package app.clean.core.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The app's identity and its two info pages opened from the "my" tab (personal-info list and
 * privacy policy). The pages live on the publisher's web host, which this build cannot reach:
 * the addresses below stand in for them.
 */
public final class AppIdentity {
    public static final String PRIVACY_POLICY_URL = "https://pages.battery.invalid/privacy.html";
    public static final String PERSONAL_INFO_URL = "https://pages.battery.invalid/personal_info.html";

    public static final Companion Companion = new Companion();
    private static final AppIdentity instance = new AppIdentity();

    public String getPersonalInfoUrl(Context context) {
        return PERSONAL_INFO_URL;
    }

    public String getPrivacyPolicyUrl(Context context) {
        return PRIVACY_POLICY_URL;
    }

    /** The version name, e.g. "1.2.0"; empty when the package cannot be read. */
    public String getIdentifierPrefix(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The version code, e.g. "15". */
    public String getIdentifierSuffix(Context context) {
        PackageInfo info = packageInfo(context);
        if (info == null) {
            return "0";
        }
        return String.valueOf(Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static final class Companion {
        public AppIdentity getInstance() {
            return instance;
        }
    }
}
