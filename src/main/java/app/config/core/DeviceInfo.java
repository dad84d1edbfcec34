/*
 * Collects device and app details into a JSON object, using the SDK context from SdkFacade, the
 * app-level app.DeviceInfo singleton and the Android platform. populate fills the fields, and
 * getLocaleTag supplies its locale value.
 */
package app.config.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.net.SdkFacade;

/**
 * DeviceInfo
 * 负责收集设备相关信息
 */
public class DeviceInfo {

    // 获取语言与地区标识
    public static String getLocaleTag() {
        Locale locale = context().getResources().getConfiguration().getLocales().get(0);

        // 获取语言代码
        String language = locale.getLanguage();
        String country = locale.getCountry();

        // 构造 language_country 格式
        if (!TextUtils.isEmpty(country)) {
            return language + "_" + country;
        }
        return language;
    }

    private static Context context() {
        return SdkFacade.getContext();
    }

    public static void populate(JSONObject dst) throws JSONException {
        Context context = SdkFacade.getContext();
        String absoluteString = context.getPackageName();

        // 写入 JSON
        dst.put("clientId", app.DeviceInfo.INSTANCE.getDeviceId() != null ? app.DeviceInfo.INSTANCE.getDeviceId() : "");
        // This is the app's DeviceInfo, not this class.
        dst.put("pid", app.DeviceInfo.getAppId());
        dst.put("channelId", app.DeviceInfo.INSTANCE.getChannel() != null ? app.DeviceInfo.INSTANCE.getChannel() : "");
        dst.put("versionCode",  app.DeviceInfo.INSTANCE.getVersionCode());
        dst.put("versionName", app.sdk.battery.ClientInfoProvider.INSTANCE.get().getVersionName(context));
        dst.put("model", Build.MODEL);
        dst.put("locale", getLocaleTag() != null ? getLocaleTag() : "");
        dst.put("packageName", absoluteString);
        // getRawOffset is the zone's standard offset in milliseconds, ignoring daylight saving;
        // UTC+8 gives 28800000.
        dst.put("localZone", TimeZone.getDefault().getRawOffset());
    }
}
