package app.config.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.ipc.PrefsDelegate;
import app.base.net.SdkFacade;

/**
 * DeviceInfo
 * 负责收集设备相关信息
 */
public class DeviceInfo {

    // 获取语言与地区标识
    public static String getLocaleTag() {
        Locale locale = ApplicationLifecycleListener.getLocale();

        // 获取语言代码
        String language = locale.getLanguage();
        String country = locale.getCountry();

        // 构造 language_country 格式
        if (!TextUtils.isEmpty(country)) {
            // The country part is left out when it is empty, giving either "en" or "en_US".
            return language + "_" + country;
        }
        return language;
    }

    public static void populate(JSONObject dst) throws JSONException {
        Context context = SdkFacade.getContext();
        String absoluteString = context.getPackageName();

        // 写入 JSON
        dst.put("clientId", PrefsDelegate.getPrefFileName(context)!=null ? PrefsDelegate.getPrefFileName(context):"");
        // This is the app.config DeviceInfo, not this class.
        dst.put("pid", app.config.DeviceInfo.INSTANCE.getPid());
        dst.put("channelId",PrefsDelegate.getChannelId(context) != null ? PrefsDelegate.getChannelId(context) : "");
        dst.put("versionCode",  app.config.DeviceInfo.INSTANCE.getVersionCode());
        dst.put("versionName", app.config.DeviceInfo.INSTANCE.getVersionName());
        dst.put("model", Build.MODEL);
        dst.put("locale", getLocaleTag() != null ? getLocaleTag() : "");
        dst.put("packageName", absoluteString);
        // Raw offset in milliseconds, ignoring daylight saving, so UTC+8 gives 28800000.
        dst.put("localZone", TimeZone.getDefault().getRawOffset());
    }
}
