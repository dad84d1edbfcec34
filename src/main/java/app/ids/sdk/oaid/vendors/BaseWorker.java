/*
 * Implements IdProvider through Settings: it checks support, reports the result under "getOAID"
 * via Reporter, and fetches the ID only when supported; a null context returns null before any
 * check.
 */
package app.ids.sdk.oaid.vendors;

import android.content.Context;
import app.ids.core.IdProvider;
import app.ids.sdk.oaid.report.Reporter;
import app.ids.sdk.oaid.settings.Settings;

public class BaseWorker implements IdProvider {

    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }
        // 获取是否支持 OAID
        boolean supported = Settings.check();
        Reporter.report("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        // 获取设备 OAID
        return Settings.fetch(context);
    }
}
