/*
 * Implements IdProvider through Attribution: the first call with a non-null context initializes it
 * once, then each call checks support, reports the flag and fetches the ID, returning null when
 * unsupported.
 */
package app.ids.sdk.oaid.vendors;

import android.content.Context;
import app.ids.sdk.oaid.attribution.Attribution;
import app.ids.core.IdProvider;
import app.ids.sdk.oaid.report.Reporter;

public class AttributionConfig implements IdProvider {

    /**
     * Set only after Attribution.init runs, so a null context never triggers initialization.
     */
    public boolean initialized = false;

    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }
        if (!initialized) {
            Attribution.init(context);
            initialized = true;
        }
        // 获取是否支持 OAID
        boolean supported = Attribution.check();
        Reporter.report("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        // 获取设备 OAID
        return Attribution.getOaid(context);
    }
}
