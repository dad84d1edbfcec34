/*
 * Caches the app's version code and MD5 hex strings of its APK file and its signing certificates
 * in static fields, and computes the two digests on a background thread. refresh always updates
 * versionCode. It then returns early if both digests are already set, or if less than 20 minutes
 * have passed since the last launch. Otherwise it stamps lastRefresh and starts a thread that
 * fills whichever digest is still null. Callers read the static fields directly, so a digest can
 * still be null right after refresh returns.
 */
package app.util5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;

import java.io.File;
import java.security.MessageDigest;

/**
 * 在后台线程中 间隔刷新 apk md5 与 signature md5。
 */
public class AppInfoCache {

    /**
     * Set on every refresh call that resolves a PackageInfo, even when both digests are already
     * cached.
     */
    public static int versionCode = 0;

    public static String apkMd5;

    public static String signatureMd5;

    /**
     * Wall-clock milliseconds of the last background launch; 0 means none has run yet.
     */
    public static long lastRefresh = 0l;

    public synchronized static void refresh(final Context context, PackageInfo packageInfo) {

        try {
            // Without a caller-supplied PackageInfo, the app's own is fetched with GET_SIGNATURES
            // so that signatures is populated; a failed lookup lands in the outer catch and the
            // call does nothing.
            PackageInfo info = null == packageInfo ? context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES) : packageInfo;
            versionCode = info.versionCode;
            // 可用缓存则不计算
            if(null != apkMd5 && null != signatureMd5){
                return;
            }
            long timeNow = System.currentTimeMillis();
            // 20 分钟内不重复执行
            if((timeNow - lastRefresh) < 1200000 && (timeNow - lastRefresh) >= 0){
                return;
            }

            // Stamped before the thread starts, so a run that fails or is still going also blocks
            // relaunches for the next 20 minutes.
            lastRefresh = System.currentTimeMillis();

            final PackageInfo packageInfo1 = info;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

                    if(null != packageInfo1) {

                        if(null == signatureMd5) {

                            try {
                                // A caller-supplied PackageInfo may carry no signatures, in
                                // which case signatureMd5 stays null. All signatures feed one
                                // digest, in array order.
                                Signature[] signatures = packageInfo1.signatures;

                                if (null != signatures) {

                                    String md5 = null;
                                    MessageDigest md = MessageDigest.getInstance("MD5");
                                    for (Signature signature : signatures) {
                                        md.update(signature.toByteArray());
                                    }
                                    md5 = ByteUtils.encode(md.digest());

                                    signatureMd5 = md5;
                                }

                            } catch (Exception e) {
                                signatureMd5 = null;
                            }
                        }

                        if(null == apkMd5) {

                            if(null != packageInfo1.applicationInfo) {

                                String apkPath = packageInfo1.applicationInfo.publicSourceDir;

                                // publicSourceDir is the path of the installed APK file; hashFile
                                // yields null if that file cannot be read.
                                byte[] filebyte = HashUtils.hashFile("MD5", new File(apkPath));
                                apkMd5 = ByteUtils.encode(filebyte);
                            }
                        }
                    }
                }
            }).start();

        } catch (Exception e) {

        }



    }
}
