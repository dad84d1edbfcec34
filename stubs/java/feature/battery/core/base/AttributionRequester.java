// Stand-in for the attribution SDK's requester (feature.battery.core.base), which the app asks
// for a fresh attribution report when the power-save mode changes. There is no SDK or server
// here: request counts the calls and sends nothing.
package feature.battery.core.base;

import android.content.Context;

public final class AttributionRequester {
    public static final Holder INSTANCE = new Holder();
    private static final AttributionRequester REQUESTER = new AttributionRequester();
    private int requests;

    public static final class Holder {
        public AttributionRequester getInstance() {
            return REQUESTER;
        }
    }

    public void request(Context context) {
        requests++;
    }

    public int getRequests() {
        return requests;
    }
}
