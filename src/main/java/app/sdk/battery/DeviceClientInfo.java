package app.sdk.battery;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.webkit.WebSettings;

import java.util.Locale;
import java.util.TimeZone;

import app.base.net.SdkFacade;

/**
 * The app's ClientInfoProvider: device and app facts read from the system. The host registers it
 * in the service registry under ClientInfoProvider.class.
 */
public final class DeviceClientInfo implements ClientInfoProvider {
    public static final DeviceClientInfo INSTANCE = new DeviceClientInfo();
    /** Android, in the os-type field that the reports carry. */
    private static final int OS_TYPE_ANDROID = 1;

    private DeviceClientInfo() {
    }

    @Override
    public String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @Override
    public int getOsType(Context context) {
        return OS_TYPE_ANDROID;
    }

    @Override
    public int getSdkVersion(Context context) {
        return Build.VERSION.SDK_INT;
    }

    @Override
    public String getBrand(Context context) {
        return Build.BRAND;
    }

    @Override
    public String getDeviceModel(Context context) {
        return Build.MODEL;
    }

    @Override
    public String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    @Override
    public String getLanguage(Context context) {
        return locale(context).getLanguage();
    }

    @Override
    public String getCountry(Context context) {
        return locale(context).getCountry();
    }

    @Override
    public String getRegion(Context context) {
        return locale(context).toLanguageTag();
    }

    @Override
    public int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    @Override
    public int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    @Override
    public String getTimeZone(Context context) {
        return TimeZone.getDefault().getID();
    }

    /** The OAID comes from the device-id SDK, which this build does not have: empty. */
    @Override
    public String getOaid(Context context) {
        return "";
    }

    @Override
    public String getUserAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }

    @Override
    public int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    @Override
    public String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    @Override
    public String getChannel(Context context) {
        return SdkFacade.getChannelName();
    }

    @Override
    public String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The host the app's web pages live under: the server domain setting (as app.DeviceInfo reads it). */
    @Override
    public String getBaseHost(Context context) {
        return System.getProperty("iap.server.domain", "");
    }

    @Override
    public int getAppNameResId(Context context) {
        return context.getApplicationInfo().labelRes;
    }

    @Override
    public String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** Sign-in is refused in this build, so there is no user: empty. */
    @Override
    public String getUserId(Context context) {
        return "";
    }

    /** The SDK's device id. */
    @Override
    public String getDeviceId(Context context) {
        String id = SdkFacade.getDeviceId();
        return id == null ? "" : id;
    }

    @Override
    public String getOsVersion(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** The active network's type name ("WIFI", "MOBILE"), or "" when offline. */
    @Override
    public String getNetworkType(Context context) {
        android.net.NetworkInfo info = ((android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    /** language_COUNTRY, e.g. zh_CN. */
    @Override
    public String getLocale(Context context) {
        return locale(context).toString();
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
