package app.image;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

import app.info.model.AppInfo;

/** Hands a downloaded APK to the system installer (through the app's file provider). */
public class InstallHelper {
    public static boolean installDirect(Context context, AppInfo appInfo) {
        return launchInstaller(context, ApkFiles.getCacheFile(context, appInfo));
    }

    public static boolean launchInstaller(Context context, File apk) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        try {
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updateapk", apk);
            context.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
