package app.sdk.init;

import android.content.Context;

import app.clean.core.sdk.AppIdentity;
import app.common.shared.links.LinkProvider;
import defPackage.WebActivity;

/**
 * Opens the user agreement and the privacy policy from the privacy consent dialog's links, in
 * WebActivity, at the same addresses that AboutActivity opens.
 */
public final class SdkInit {

    private SdkInit() {
    }

    /** Opens the user agreement page. */
    public static void initPrimary(Context context) {
        WebActivity.Companion.start(context, LinkProvider.Companion.getInstance().getTermsUrl(context));
    }

    /** Opens the privacy policy page. */
    public static void showPolicy(Context context) {
        WebActivity.Companion.start(context, AppIdentity.Companion.getInstance().getPrivacyPolicyUrl(context));
    }
}
