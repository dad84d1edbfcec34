package app.prefs.sync;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.splash.base.PrivacyService;

/**
 * The SDK config behind SdkFacade. init() takes the values the app is built with; the rest comes
 * from the package, or is made once and kept in the SDK's own SharedPreferences file.
 * <ul>
 * <li>net: nonzero turns on the SDK's network parts (isEnabled); 0 keeps them off.</li>
 * <li>config: the app key issued for this app (push and config servers).</li>
 * <li>obfs: true for the overseas build (isOverseas).</li>
 * <li>ua: the distribution channel (getChannel, readChannelId).</li>
 * <li>fraction: the build number.</li>
 * <li>foreground: nothing in the tree reads it yet.</li>
 * </ul>
 */
public final class DefaultConfig {
    private static final String FILE = "sdk_default_config";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_FIRST_LAUNCH = "first_launch_time";
    private static final String KEY_UPDATE_URL = "update_url";

    private static final DefaultConfig INSTANCE = new DefaultConfig();

    private volatile Context context;
    private volatile Application application;
    private int net;
    private String appKey = "";
    private boolean overseas;
    private String channel = "";
    private int buildNumber;
    private long launchTime;
    private long launchElapsed;
    private boolean firstLaunch;

    private DefaultConfig() {
    }

    public static DefaultConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Application app, int net, String config, boolean obfs, String ua, int fraction, int foreground) {
        this.application = app;
        this.context = app.getApplicationContext();
        this.net = net;
        this.appKey = config != null ? config : "";
        this.overseas = obfs;
        this.channel = ua != null ? ua : "";
        this.buildNumber = fraction;
        this.launchTime = System.currentTimeMillis();
        this.launchElapsed = SystemClock.elapsedRealtime();
        SharedPreferences prefs = prefs();
        this.firstLaunch = !prefs.contains(KEY_FIRST_LAUNCH);
        if (firstLaunch) {
            prefs.edit().putLong(KEY_FIRST_LAUNCH, launchTime).apply();
        }
    }

    /** Gives the SDK a context before init runs (from attachBaseContext). */
    public void attach(Context context) {
        if (this.context == null && context != null) {
            Context appContext = context.getApplicationContext();
            this.context = appContext != null ? appContext : context;
        }
        if (this.application == null && context instanceof Application) {
            this.application = (Application) context;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private PackageInfo packageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** A value made once and then kept. */
    private synchronized String stored(String key) {
        SharedPreferences prefs = prefs();
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }

    public Context getContext() {
        return context;
    }

    public Application readApplication() {
        return application;
    }

    public String getChannel() {
        return channel;
    }

    public String readChannelId() {
        return channel;
    }

    public String readAppKey() {
        return appKey;
    }

    public String getAppId() {
        return context.getPackageName();
    }

    public String fetchDeviceId() {
        return stored(KEY_DEVICE_ID);
    }

    public String readToken() {
        return stored(KEY_TOKEN);
    }

    public long readLaunchTime() {
        return launchTime;
    }

    /** How long this session has run. */
    public long readSessionTime() {
        return launchElapsed == 0 ? 0 : SystemClock.elapsedRealtime() - launchElapsed;
    }

    public boolean readDebugMode() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String readVersionName() {
        PackageInfo info = packageInfo();
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public int readVersionCode() {
        PackageInfo info = packageInfo();
        if (info == null) return 0;
        return Build.VERSION.SDK_INT >= 28 ? (int) info.getLongVersionCode() : info.versionCode;
    }

    public long readUpdateTime() {
        PackageInfo info = packageInfo();
        return info != null ? info.lastUpdateTime : 0;
    }

    public int readBuildNumber() {
        return buildNumber;
    }

    public boolean checkFirstLaunch() {
        return firstLaunch;
    }

    public boolean checkReady() {
        return application != null;
    }

    public boolean isEnabled() {
        return application != null && net != 0;
    }

    public List<String> getKeyList() {
        return channel.isEmpty() ? Collections.emptyList() : Collections.singletonList(channel);
    }

    public boolean checkOverseas() {
        return overseas;
    }

    /** No time server is asked; the device clock stands for it. */
    public long readServerTime() {
        return System.currentTimeMillis();
    }

    /** True once the user has agreed to the privacy policy. */
    public boolean checkPermission() {
        return context != null && PrivacyService.PROVIDER.get().isPrivacyAgreementAgreed(context);
    }

    /** The config server's address; empty until set. */
    public String readUpdateUrl() {
        return prefs().getString(KEY_UPDATE_URL, "");
    }

    public void setUpdateUrl(String url) {
        prefs().edit().putString(KEY_UPDATE_URL, url).apply();
    }
}
