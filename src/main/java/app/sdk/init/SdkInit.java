package app.sdk.init;

import android.content.Context;
import android.util.Log;

/**
 * Opens the user agreement and the privacy policy from the privacy consent dialog's links.
 * Both are web pages, but the web page activity (defPackage/WebActivity) does not build yet and
 * their addresses are not in the tree, so for now each call only logs.
 */
public final class SdkInit {
    private static final String TAG = "SdkInit";

    private SdkInit() {
    }

    /** Opens the user agreement page. */
    public static void initPrimary(Context context) {
        Log.w(TAG, "user agreement page not available yet");
    }

    /** Opens the privacy policy page. */
    public static void showPolicy(Context context) {
        Log.w(TAG, "privacy policy page not available yet");
    }
}
