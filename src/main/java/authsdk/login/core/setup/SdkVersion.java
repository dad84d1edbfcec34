package authsdk.login.core.setup;

import android.content.Context;

/** Version tag of the login SDK for this app and channel. */
public final class SdkVersion {
    public static String getVersion(Context context, String channel) {
        return "1:" + (channel == null ? "" : channel);
    }
}
