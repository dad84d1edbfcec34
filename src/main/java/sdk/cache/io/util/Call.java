package sdk.cache.io.util;

import app.base.net.SdkFacade;

/** The prefix of the report storage keys: this app's package. */
public final class Call {
    public static String getPrefix() {
        return SdkFacade.getContext().getPackageName();
    }
}
