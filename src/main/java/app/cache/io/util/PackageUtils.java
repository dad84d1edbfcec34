package app.cache.io.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

public class PackageUtils {

    // #note return current device model
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    //#get Unix timestamp when the app was first installed
    public static long getFirstInstallTime(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.firstInstallTime;
        }
        // 0 stands for "unknown"; callers measuring age against the current time see a very old
        // install.
        return 0;
    }

    // #note returns the PackageInfo of this app, or null if it cannot be read
    public static PackageInfo getPackageInfo(Context context) {
        // Any exception, including a missing package, turns into null.
        try {
            PackageManager pm = context.getPackageManager();
            return pm.getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            return null;
        }
    }

    // #note returns the first 16 bytes of the app's first signature
    public static byte[] getSignatureBytes(Context context) {
        try {
            byte[] array = new byte[16];
            // Only NameNotFoundException is caught; an empty signature array or a signature
            // shorter than 16 bytes throws to the caller.
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures != null) {
                System.arraycopy(signatures[0].toByteArray(), 0, array, 0, 16);
                return array;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Reached when the package has no signatures or cannot be found.
        return null;
    }

    // #note see if the app of `context` has been updated at all
    public static boolean isNeverUpdated(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Equal timestamps mean the app was installed once and never updated; a failed lookup
            // also counts as false.
            return packageInfo.firstInstallTime == packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // #return the app's label from its label resource
    public static String getAppLabel(Context context) {
        // Requires getPackageInfo to succeed, since a null result throws here.
        int labelRes = PackageUtils.getPackageInfo(context).applicationInfo.labelRes;
        return context.getResources().getString(labelRes);
    }
}
