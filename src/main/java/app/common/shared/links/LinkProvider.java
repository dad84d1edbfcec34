package app.common.shared.links;

import android.content.Context;

/**
 * Addresses of the user-agreement and help (third-party sharing list) pages opened from the "my"
 * tab. They live on the publisher's web host, which this build cannot reach: the addresses below
 * stand in for them.
 */
public final class LinkProvider {
    public static final String TERMS_URL = "https://pages.battery.invalid/terms.html";
    public static final String HELP_URL = "https://pages.battery.invalid/third_party.html";

    public static final Companion Companion = new Companion();
    private static final LinkProvider instance = new LinkProvider();

    public String getTermsUrl(Context context) {
        return TERMS_URL;
    }

    public String getHelpUrl(Context context) {
        return HELP_URL;
    }

    public static final class Companion {
        public LinkProvider getInstance() {
            return instance;
        }
    }
}
