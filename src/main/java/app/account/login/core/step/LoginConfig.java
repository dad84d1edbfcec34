/*
 * Declares the settings a login step can read: timeout, app and client identifiers, secret,
 * account URL, source, supported versions, extras and a debug flag.
 */
package app.account.login.core.step;

import android.os.Bundle;
import app.core.security.util.StringDecoder;

public interface LoginConfig {
    /**
     * Running initialize() from this constant's initializer ties the decode calls to interface
     * initialization; the stored value is always true.
     */
    boolean initialized = initialize();

    // Decodes strings when the interface is initialized; results are discarded.
    static boolean initialize() {
        StringDecoder.decode("AQkVGgsXFQAQExMBNhk=");
        StringDecoder.decode("AQkVGgsXFQABBBIVPg4KEQY=");
        StringDecoder.decode("AQkVGgsXFQAACRcXOjITEQQMFhcE");
        return true;
    }

    int getTimeoutSeconds();
    String getAppId();
    String getPackageName();
    String getClientId();
    String getAppSecret();
    String getAccountUrl();
    String getSource();
    int[] getSupportedVersions();
    Bundle getExtras();
    boolean isDebug();
}
