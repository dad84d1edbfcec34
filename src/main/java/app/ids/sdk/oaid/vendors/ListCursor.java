/*
 * Implements IdProvider through OaidWorker: it checks support for the given context, reports the
 * flag through Reporter, and fetches the ID only if supported; a null context returns null
 * immediately.
 */
package app.ids.sdk.oaid.vendors;

import android.content.Context;
import app.ids.core.IdProvider;
import app.ids.sdk.oaid.report.Reporter;
import app.ids.sdk.oaid.worker.OaidWorker;

public class ListCursor implements IdProvider {

    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }
        // 获取是否支持 OAID
        boolean supported = OaidWorker.isSupported(context);
        Reporter.report("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        // 获取设备 OAID
        return OaidWorker.fetchId(context);
    }
}
