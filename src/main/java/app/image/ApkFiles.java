/*
 * Helpers for a plugin package kept in a cache file named by an app's userId. They locate, probe
 * and delete that file, read version code and signature hash from an archive or an installed
 * package, and decide whether to install. shouldInstall first asks the install registry's
 * downloader whether a download recorded in per-app remote preferences is still in a valid status.
 * Only otherwise does it hand the cached file to the plugin manager.
 */
package app.image;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

import app.cache.ipc.RemotePrefs;
import app.core.security.util.PackageHelper;
import app.cache.download.DownloadBase;
import app.cache.download.PluginManager2;
import app.cache.download.PrefsStore;
import app.install2.InstallReceiver;
import app.info.model.AppInfo;

public class ApkFiles {

    public static File getCacheFile(Context context, String fileName) {
        return PluginManager2.getContext(context).getPluginFile(fileName);
    }

    /**
     * The file name is the app's userId, so apps with equal userId resolve to the same file.
     */
    public static File getCacheFile(Context context, AppInfo appInfo) {
        return getCacheFile(context, appInfo.userId);
    }

    public static void deleteCacheFile(Context context, AppInfo appInfo) {
        File file = getCacheFile(context, appInfo);
        if (file != null) {
            file.delete();
        }
    }

    public static int getArchiveVersionCode(Context context, String path) {
        // Flags 0 asks only for basic fields; a null result means the path is not a parseable
        // package, reported as -1.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        if (info == null) {
            return -1;
        }

        return info.versionCode;
    }


    public static String getSignatureHash(Context context, String packageName) {
        return PackageHelper.getPackageSignatureHash(context, packageName);
    }

    public static String getArchiveSignatureHash(Context context, String filePath) {
        PackageInfo packageInfo = null;

        try {
            // Any failure while parsing leaves packageInfo null, so the method returns null rather
            // than throwing.
            packageInfo = context.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
        } catch (Exception ignored) {

        }

        return packageInfo != null ? PackageHelper.hashSignatures(packageInfo.signatures) : null;
    }

    public static boolean shouldInstall(Context context, AppInfo appInfo) {
        DownloadBase plugin = InstallReceiver.getInstance().getRegistry().getDownloader();

        if (plugin != null) {
            long id = RemotePrefs.getLong(context, PrefsStore.getPrefsName(appInfo.userId), "id", -1L);
            // A stored id of -1 (the default when none was saved) skips the status query and goes
            // straight to installing.
            if (id >= 0) {
                if (plugin.isValidStatus(plugin.queryStatus(context, id))) {
                    return false;
                }
            }
        }

        return PluginManager2.getContext(context).installPlugin(appInfo.userId, getCacheFile(context, appInfo), false);
    }

    public static boolean exists(Context context, AppInfo appInfo) {
        File file = getCacheFile(context, appInfo);
        return file != null && file.isFile();
    }
}
