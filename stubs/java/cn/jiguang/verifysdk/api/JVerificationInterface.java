/*
 * Stand-in for JiGuang JVerification (one-tap phone sign-in). Sign-in is refused in this build:
 * init never succeeds (code 8004) and a token request fails (code 6001).
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public final class JVerificationInterface {
    public static final String REFUSED = "sign-in service not available";

    public static boolean isInitSuccess() {
        return false;
    }

    public static void init(Context context, RequestCallback<String> callback) {
        callback.onResult(8004, REFUSED);
    }

    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener events) {
        listener.onResult(6001, REFUSED, null);
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Pre-fetching the phone number is refused too (code 7001). */
    public static void preLogin(Context context, int timeoutMs, RequestCallback<String> callback) {
        callback.onResult(7001, REFUSED);
    }
}
