/*
 * Static entry points that forward to the Events singleton, its optional Bridge and Receiver,
 * DefaultConfig, and activity windows. Most getters return a value straight from
 * Events.getInstance(). init and attachContext both bind DefaultConfig into Events before giving
 * it the application or context. The methods that use the bridge or receiver fall back when none
 * is registered: resolveValue reads a properties asset, getSettingOrDefault returns its default,
 * and logEvent and notifyListener do nothing.
 */
package app.base.net;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;

import app.config.event.Events;
import app.config.event.LegacyPrefs;
import app.prefs.sync.DefaultConfig;
import app.strcache.StringTable;
import app.core.security.util.IoUtils;

public class SdkFacade {

    /**
     * Handed unchanged to the bridge through logEvent; this class never calls it.
     */
    public interface LogCallback {
        void onLog(String message);
    }

    public static String getChannelName() {
        return Events.getInstance().getChannel();
    }

    /** The values app.constants.BaseDeviceInfo supplies: channel, allowed keys, build number, device model. */
    public static String getChannel() {
        // Same value as getChannelName, which it only delegates to.
        return getChannelName();
    }

    public static List<String> getAllowedList() {
        return getKeys();
    }

    public static String getBuildInfo() {
        // The build number as decimal text, e.g. 1203 becomes "1203".
        return String.valueOf(getBuildNumber());
    }

    public static String getDeviceName() {
        return android.os.Build.MODEL;
    }

    public static String getAppKey() {
        return Events.getInstance().readAppKey();
    }

    /** The client id the login SDK sends: the app's package name. */
    public static String getClientId() {
        return getContext().getPackageName();
    }

    /** Prefs key of the push token. */
    public static String getTokenKey() {
        return "push_token";
    }

    public static String getDeviceId() {
        return Events.getInstance().fetchDeviceId();
    }

    public static long getLaunchTime() {
        return Events.getInstance().readLaunchTime();
    }

    public static boolean isMainThread() {
        // True only on the thread that owns the main looper. A thread without a looper gets null
        // from myLooper, so the result is false there.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static boolean isDebugMode() {
        return Events.getInstance().readDebugMode();
    }

    public static void registerListener(Events.Listener listener) {
        Events.addListener(listener);
    }

    public static String getVersionName() {
        return Events.getInstance().readVersionName();
    }

    public static int getVersionCode() {
        return Events.getInstance().readVersionCode();
    }

    public static void logEvent(LogCallback callback, String... args) {
        Events.Bridge bridge = Events.getBridge();
        // With no bridge registered, the event is dropped and the callback never runs.
        if (bridge != null) bridge.dispatch(callback, args);
    }

    public static void init(Application app, int net, String config, boolean obfs, String ua, int fraction, int foreground) {
        // Binding comes first, so Events already points at the instance that init then configures.
        Events.bindConfig(DefaultConfig.getInstance());
        DefaultConfig.getInstance().init(app, net, config, obfs, ua, fraction, foreground);
    }

    // Without a bridge, the value is read from a properties file in the assets.
    public static String resolveValue(String databasePath, String namespace, String key) {
        Events.Bridge bridge = Events.getBridge();
        if (bridge != null) return bridge.resolve(databasePath, namespace, key);

        // Declared outside the try so finally can reach it; it is still null when open throws.
        InputStream is = null;
        try {
            is = getContext().getAssets().open(databasePath);
            Properties properties = new Properties();
            properties.load(is);
            // The namespace is the property name and the key is the default. With a line
            // "env=prod", namespace "env" gives "prod", and an absent name gives back the key.
            return properties.getProperty(namespace, key);
        } catch (IOException e) {
            // fall back to the default value below
        } finally {
            IoUtils.closeQuietly(is);
        }
        // Reached only when the asset cannot be opened or loaded, so the key also serves as the
        // fallback value.
        return key;
    }

    public static long getUpdateTime() {
        return Events.getInstance().readUpdateTime();
    }

    public static int getBuildNumber() {
        return Events.getInstance().readBuildNumber();
    }

    public static void attachContext(Context context) {
        // Same bind-then-configure order as init, with a context in place of an application.
        Events.bindConfig(DefaultConfig.getInstance());
        DefaultConfig.getInstance().attach(context);
    }

    public static boolean isFirstLaunch() {
        return Events.getInstance().checkFirstLaunch();
    }

    public static long getSessionTime() {
        return Events.getInstance().readSessionTime();
    }

    public static boolean isReady() {
        return Events.getInstance().checkReady();
    }

    public static Context getContext() {
        return Events.getInstance().getContext();
    }

    public static List<String> getKeys() {
        return Events.getInstance().getKeyList();
    }

    public static String getToken() {
        return Events.getInstance().readToken();
    }

    public static String getSettingOrDefault(String key, String defaultValue) {
        Events.Bridge bridge = Events.getBridge();
        // Without a bridge, the caller's default is returned whatever the key.
        if (bridge != null) return bridge.getSetting(key, defaultValue);
        return defaultValue;
    }

    public static String getAppId() {
        return Events.getInstance().getAppId();
    }

    public static boolean isOverseas() {
        return Events.getInstance().checkOverseas();
    }

    public static long getServerTime() {
        return Events.getInstance().readServerTime();
    }

    public static boolean isStringTableEnabled() {
        return StringTable.isAvailable();
    }

    public static boolean hasPermission() {
        return Events.getInstance().checkPermission();
    }

    public static Application getApplication() {
        return Events.getInstance().readApplication();
    }

    public static void notifyListener(String section, int what, Bundle bundle) {
        Events.Receiver receiver = Events.getReceiver();
        // A missing receiver means the notification is dropped silently.
        if (receiver == null) return;
        receiver.onReceive(section, what, bundle);
    }

    public static String getChannelId() {
        return Events.getInstance().readChannelId();
    }

    public static LegacyPrefs getProvider() {
        // Builds a new LegacyPrefs on the Events context at each call.
        return new LegacyPrefs(getContext());
    }

    /** The app's label as the launcher shows it. */
    public static String getAppName() {
        Context context = getContext();
        // Dereferences the Events context, so this throws a NullPointerException if none has been
        // attached.
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** Whether the SDK's network parts are on (init's net argument). */
    public static boolean isEnabled() {
        return Events.getInstance().isEnabled();
    }

    /** Lays the activity out under a transparent status bar. */
    public static void setImmersive(android.app.Activity activity) {
        android.view.Window window = activity.getWindow();
        // LAYOUT_FULLSCREEN lets content draw under the status bar. LAYOUT_STABLE keeps the
        // reported insets fixed when the bars change.
        window.getDecorView().setSystemUiVisibility(android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // A transparent bar lets the content drawn beneath it show through.
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** Hides the status bar while the activity shows. */
    public static void setFullScreen(android.app.Activity activity) {
        activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static String getUpdateUrl() {
        return Events.getInstance().readUpdateUrl();
    }
}
