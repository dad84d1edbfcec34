/*
 * Implements IdProvider with a Client initialized once, on the first call with a non-null context;
 * each call reports the cached support flag and returns the ID only while the client is valid.
 */
package app.ids.sdk.oaid.vendors;

import android.content.Context;
import app.ids.sdk.oaid.client.Client;
import app.ids.core.IdProvider;
import app.ids.sdk.oaid.report.Reporter;

public class BatteryInfo implements IdProvider {

    public boolean initialized = false;
    public boolean supported = false;
    public Client client;

    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            client = new Client();
            int result = client.init(context, null);
            // Only an init result of 1 counts as supported, and because init is never retried, any
            // other result leaves this provider unsupported.
            supported = (result == 1);
            initialized = true;
        }
        Reporter.report("getOAID", "isSupported", supported);

        if (supported && client.isValid()) {
            return client.getOaid();
        }
        return null;
    }
}
