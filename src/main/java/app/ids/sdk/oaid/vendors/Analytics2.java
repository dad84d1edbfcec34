/*
 * Implements IdProvider by asking Hardware whether the device supports OAID, reporting that flag
 * through Reporter, and fetching the ID only when supported; a null context or an unsupported
 * device yields null.
 */
package app.ids.sdk.oaid.vendors;

import android.content.Context;
import app.ids.core.IdProvider;
import app.ids.sdk.oaid.hardware.Hardware;
import app.ids.sdk.oaid.report.Reporter;

public class Analytics2 implements IdProvider {

    @Override
    public String fetchId(Context context) {
        if (context == null) {
            return null;
        }
        // 获取是否支持 OAID
        boolean supported = Hardware.isSupported();
        Reporter.report("getOAID", "isSupported", supported);
        if (!supported) {
            return null;
        }
        // 获取设备 OAID
        return Hardware.fetch(context);
    }
}
