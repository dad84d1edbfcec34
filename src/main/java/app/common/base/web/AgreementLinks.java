package app.common.base.web;

import android.content.Context;

/** Addresses of the user agreement (title) and the privacy policy (subtitle) shown on the sign-in page. */
public final class AgreementLinks {
    public static final Companion Companion = new Companion();
    private static final AgreementLinks INSTANCE = new AgreementLinks();

    public String getTitle(Context context) {
        return "https://pages.battery.invalid/user_agreement.html";
    }

    public String getSubtitle(Context context) {
        return app.clean.core.sdk.AppIdentity.PRIVACY_POLICY_URL;
    }

    public static final class Companion {
        public AgreementLinks getInstance() {
            return INSTANCE;
        }
    }
}
