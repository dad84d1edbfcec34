/*
 * Copies every entry of the device-identifier map from DeviceIdHelper onto an OkHttp request
 * builder. Because it uses addHeader, any existing header with the same name is kept alongside
 * rather than replaced.
 */
package app.http;

import android.content.Context;

import java.util.Map;
import java.util.Set;

import okhttp3.Request;
import app.base.net.DeviceIdHelper;

public class HeaderDispatcher {
    public static void dispatch(Context context, Request.Builder request) {
        Map<String, String> deviceIdMap = DeviceIdHelper.buildDeviceIdMap(context);
        Set<Map.Entry<String, String>> entries = deviceIdMap.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            request.addHeader(entry.getKey(), entry.getValue());
        }
    }
}
