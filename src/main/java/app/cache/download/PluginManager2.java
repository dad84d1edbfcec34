package app.cache.download;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import app.image.InstallHelper;

/**
 * The downloaded update APKs, one file per app (named by its package), and the installs handed
 * to the system installer: which package each file installs and where the install came from.
 */
public class PluginManager2 {
    private static PluginManager2 instance;
    public final Context context;
    public final File dir;
    public final SharedPreferences prefs;

    private PluginManager2(Context context) {
        this.context = context.getApplicationContext();
        this.dir = new File(this.context.getFilesDir(), "update_apk");
        this.prefs = this.context.getSharedPreferences("update_apk", Context.MODE_PRIVATE);
    }

    public static synchronized PluginManager2 getInstance(Context context) {
        if (instance == null) {
            instance = new PluginManager2(context);
        }
        return instance;
    }

    public static PluginManager2 getContext(Context context) {
        return getInstance(context);
    }

    public File getPluginFile(String id) {
        dir.mkdirs();
        return new File(dir, id + ".apk");
    }

    /** The downloaded APK for this app, or null when there is none. */
    public File getInstalledFile(String id) {
        File file = getPluginFile(id);
        return file.isFile() ? file : null;
    }

    /** Hands the APK to the system installer; false when there is no file or no installer. */
    public boolean installPlugin(String id, File apk, boolean background) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        prefs.edit().putString("file_" + id, apk.getAbsolutePath()).apply();
        return InstallHelper.launchInstaller(context, apk);
    }

    /** Records that packageName is to be installed from this app's APK; false without the APK. */
    public boolean registerInstall(String id, String packageName, boolean background, boolean notify) {
        if (getInstalledFile(id) == null) {
            return false;
        }
        prefs.edit().putString("pkg_" + id, packageName).putBoolean("bg_" + id, background).apply();
        return true;
    }

    public void record(String id, String source) {
        prefs.edit().putString("src_" + id, source).apply();
    }
}
