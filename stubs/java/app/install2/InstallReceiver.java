package app.install2;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import app.cache.download.DownloadBase;
import app.image2.NotificationFactory;
import app.image2.Tracker;
import platform.ads.adapter.AdAdapter;

/**
 * Stand-in for the core of the "nox" app-update SDK (its config, install controller, helper, ad
 * adapter and download registry). Nothing here installs or downloads: the controller hands every
 * url back to the app, no silent install is allowed, no download runs; the config allows a
 * notification when the app's notifications are enabled and lets the app build it.
 */
public class InstallReceiver {
    private static final InstallReceiver INSTANCE = new InstallReceiver();

    public static InstallReceiver getInstance() {
        return INSTANCE;
    }

    private final Config config = new Config();
    private final Controller controller = new Controller();
    private final Helper helper = new Helper();
    private final AdAdapter adapter = new AdAdapter();
    private final Registry registry = new Registry();

    public Config getConfig() { return config; }
    public Controller controller() { return controller; }
    public Helper getHelper() { return helper; }
    public AdAdapter getAdapter() { return adapter; }
    public Registry getRegistry() { return registry; }

    public static class Config {
        public int smallIconRes = android.R.drawable.stat_sys_download_done;
        public int maxCount = 3;
        public long interval = 24 * 3600 * 1000L;
        public long sandboxInterval = 24 * 3600 * 1000L;
        public long gap = 3600 * 1000L;
        public NotificationFactory factory;
        public Tracker tracker;

        public int getSmallIconRes() { return smallIconRes; }
        public int getMaxCount() { return maxCount; }
        public long getInterval() { return interval; }
        public long getSandboxInterval() { return sandboxInterval; }
        public long getGap() { return gap; }
        public Tracker getTracker() { return tracker; }

        public boolean canShowNotification(Context context, IconRequest request) {
            return request != null && request.appInfo != null
                    && NotificationManagerCompat.from(context).areNotificationsEnabled();
        }

        public NotificationFactory getFactory(IconRequest request) { return factory; }
    }

    public static class Controller {
        public Tracker tracker() { return null; }
        public boolean canInstall(Context context) { return false; }
        public DownloadBase activeDownload() { return null; }
        public boolean handle(Context context, String url) { return false; }
    }

    public static class Helper {
        public boolean isReady(Context context) { return false; }
    }

    public static class Registry {
        public DownloadBase getDownloader() { return null; }
    }
}
