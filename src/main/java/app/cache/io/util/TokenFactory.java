package app.cache.io.util;

import android.content.Context;

import app.base.net.ntp.NetworkUtils;
import app.core.security.util.DigestStrings;
import app.core.security.util.StringDecoder;

public class TokenFactory {

    // #note digests a fixed prefix joined with the current time; `context` is not used
    public static String buildToken(Context context) {
        // The token depends only on the millisecond clock, so two calls in the same millisecond
        // return equal tokens.
        return DigestStrings.hashString(StringDecoder.decode("Aw0RDA==") + System.currentTimeMillis());
    }

    // #note returns the current network type
    public static int getNetworkType(Context context) {
        return NetworkUtils.getNetworkType(context);
    }
}
