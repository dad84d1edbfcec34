package app.install2;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import java.io.File;

import app.ads.limit.FrequencyLimiter;
import app.cache.download.DownloadBase;
import app.cache.download.DownloadInfo;
import app.cache.download.DownloadReceiver;
import app.cache.download.FileDownloadCallback;
import app.core.security.util.StringDecoder;
import app.image.ApkFiles;
import app.image2.NotificationFactory;
import app.image2.Tracker;
import app.info.model.AppInfo;
import app.install.ApkInstaller;
import app.notification.NotificationHelper;
import app.update.LaunchActivity;
import platform.ads.adapter.AdAdapter;

/**
 * Stand-in for the core of the "nox" app-update SDK (its config, install controller, helper, ad
 * adapter and download registry). After consent (init) it offers the update that the settings
 * name: "update.version" (a version code), "update.title", "update.text" and "update.apk" (the
 * APK's address, a server on this machine). A version above the app's, within FrequencyLimiter's
 * caps, is shown as the app's update notice; tapping it opens LaunchActivity with the app's prompt,
 * whose install button downloads the APK (FileDownloadCallback, reported to DownloadReceiver) and
 * hands it to ApkInstaller. No silent install is allowed: the controller hands every url back to
 * the app; the config allows a notification when the app's notifications are enabled and lets the
 * app build it.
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

    /** After consent: listens for finished downloads and makes this start's offer. */
    public void init(Context context) {
        DownloadReceiver.register(context);
        offer(context);
    }

    /** The update that the settings offer, against the installed app; null when none is offered. */
    public AppInfo offered(Context context) {
        String version = System.getProperty("update.version");
        if (version == null) {
            return null;
        }
        // The update record: its key (url) the app's package, the version, the text (cookies), the
        // APK's address (referer) and the title (contentType), which AppInfo reads as its userId,
        // versionCode, label, apkPath and providerName.
        DownloadInfo record = new DownloadInfo(context.getPackageName(), null, Integer.parseInt(version),
                System.getProperty("update.text", ""), 0, System.getProperty("update.apk", ""), null, null, null,
                null, null, null, null, System.getProperty("update.title", ""), null, null, null, null, 0,
                System.currentTimeMillis());
        try {
            return new AppInfo(record, context.getPackageManager().getPackageInfo(context.getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** One offer: a newer version is shown as the update notice when the caps allow; true when shown. */
    public boolean offer(Context context) {
        AppInfo update = offered(context);
        if (update == null || !update.hasNewerVersion() || !FrequencyLimiter.shouldShow(context, update)) {
            return false;
        }
        IconRequest request = new IconRequest(System.currentTimeMillis(), "notify", update);
        request.contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, LaunchActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        if (!NotificationHelper.show(context, request)) {
            return false;
        }
        FrequencyLimiter.recordLastShowTime(context, update);
        FrequencyLimiter.incrementShowCount(context, update);
        return true;
    }

    /** The prompt's install button: downloads the APK, reports it to DownloadReceiver and installs it. */
    public boolean download(Context context, final AppInfo update) {
        final Context app = context.getApplicationContext();
        FileDownloadCallback.download(app, update.apkPath, ApkFiles.getCacheFile(app, update), new FileDownloadCallback.DownloadListener() {
            @Override
            public int getOffset() {
                return 0;
            }

            @Override
            public boolean verify(String url, File file) {
                return file.length() > 0;
            }

            @Override
            public void onDownloaded(String url, File file) {
                Bundle versions = new Bundle();
                versions.putInt(update.userId, update.versionCode);
                app.sendBroadcast(new Intent(StringDecoder.decode("DRMTWgwGEjFdABURNgIPWjorKCs+PTo2JjgTPyQy"))
                        .setPackage(app.getPackageName())
                        .putExtra(StringDecoder.decode("DRMTWgwGEjFdBA4RLQxPNicnPC4k"), versions));
                new Handler(Looper.getMainLooper()).post(() -> new ApkInstaller(update, true, "notify").install(app));
            }
        });
        return true;
    }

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
