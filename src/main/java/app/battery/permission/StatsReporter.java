/*
 * Builds analytics events as Bundles and hands them to SdkFacade.notifyListener under the
 * lib_permission tag. It does nothing while the static enabled flag is false, which is its
 * default.
 */
package app.battery.permission;

import android.os.Bundle;
import android.text.TextUtils;
import app.base.net.SdkFacade;

public class StatsReporter {
    public static boolean enabled;

    public static void setEnabled(boolean isEnable) {
        enabled = isEnable;
    }

    public static void logEvent(String name) {
        logEvent(name, null);
    }

    public static void logEvent(String name, String from) {
        logEvent(name, from, null);
    }

    public static void logEvent(String name, String from, String username) {
        logEvent(name, from, username, null);
    }

    /**
     * Shorter overloads pass null for missing fields; null or empty strings are left out of the
     * bundle, so only name_s is always present.
     */
    public static void logEvent(String name, String from, String username, String content) {
        if (enabled) {
            Bundle bundle = new Bundle();
            bundle.putString("name_s", name);
            if (!TextUtils.isEmpty(from)) {
                bundle.putString("action_s", from);
            }
            if (!TextUtils.isEmpty(username)) {
                bundle.putString("type_s", username);
            }
            if (!TextUtils.isEmpty(content)) {
                bundle.putString("text_s", content);
            }
            sendBundle(bundle);
        }
    }

    public static void sendBundle(Bundle bundle) {
        // Re-checks enabled because this method is public and can be called directly.
        if (enabled && bundle != null) {
            SdkFacade.notifyListener("lib_permission", 67247477, bundle);
        }
    }
}
