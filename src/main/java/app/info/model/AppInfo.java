package app.info.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.cache.download.DownloadPrefs;
import app.cache.download.DownloadInfo;

import app.core.security.util.StringDecoder;

import app.core.security.util.AdbSettings;
import app.core.security.util.NibbleSwap;

import app.install2.InstallReceiver;

public class AppInfo {
    public final String packageName;
    public final String userId;
    public final int versionCode;
    public final String processName;
    public int flags;
    public final String label;
    public final String apkPath;
    public final int sdkVersion;

    public final String dataDir;
    public final String nativeLibDir;
    public final String resourceDir;
    public final String packageDir;
    public final String cacheDir;
    public final String legacyPath;

    public final String activityName;
    public final String mainActivity;
    public final String serviceName;
    public final String providerName;
    public final String receiverName;

    public final String signature;
    public long timestamp;

    public final PackageInfo packageInfo;

    public static final String MAIN_PREFIX = NibbleSwap.decode(new byte[]{0x57, 0x07, 0x46, 0x16, 0x47, 0x56, (byte) 0xA3, (byte) 0xF2, (byte) 0xF2, 0x76, (byte) 0xF6, (byte) 0xF6, 0x76, (byte) 0xC6, 0x56, (byte) 0xD2, 0x07, (byte) 0xC6, 0x16, (byte) 0x97, (byte) 0xF3});

    public static final String SANDBOX_PREFIX = NibbleSwap.decode(new byte[]{0x76, 0x77, 0x56, 0x26, 0x67, (byte) 0x96, 0x56, 0x77, (byte) 0xA3, (byte) 0xF2, (byte) 0xF2, 0x46, 0x56, 0x47, 0x16, (byte) 0x96, (byte) 0xC6, 0x37, (byte) 0xF3});

    public static final String LEGACY_PREFIX = NibbleSwap.decode(new byte[]{0x57, 0x07, 0x46, 0x16, 0x47, 0x56, (byte) 0xA3, (byte) 0xF2, (byte) 0xF2, 0x07, (byte) 0xC6, 0x57, 0x76, (byte) 0x96, (byte) 0xE6, (byte) 0xF2});

    public static final String LEGACY_PREFIX_2 = NibbleSwap.decode(new byte[]{0x57, 0x07, 0x46, 0x16, 0x47, 0x56, (byte) 0xA3, (byte) 0xF2, (byte) 0xF2, 0x07, (byte) 0xC6, 0x57, 0x76, (byte) 0x96, (byte) 0xE6, (byte) 0xF3});

    public static final String NATIVE_PREFIX = NibbleSwap.decode(new byte[]{0x57, 0x07, 0x46, 0x16, 0x47, 0x56, (byte) 0xA3, (byte) 0xF2, (byte) 0xF2, 0x46, (byte) 0xF6, 0x77, (byte) 0xE6, (byte) 0xC6, (byte) 0xF6, 0x16, 0x46, (byte) 0xF2});

    public AppInfo(String packageName, String userId, int versionCode, String processName,int flags,  String label, String apkPath,  int sdkVersion,  String dataDir, String nativeLibDir, String resourceDir, String packageDir, String cacheDir, String legacyPath, String activityName, String mainActivity, String serviceName, String providerName, String receiverName, String signature, long timestamp, PackageInfo packageInfo) {
        this.packageName = packageName;
        this.userId = userId;
        this.versionCode = versionCode;
        this.processName = processName;
        this.flags = flags;
        this.label = label;
        this.apkPath = apkPath;
        this.sdkVersion = sdkVersion;
        this.dataDir = dataDir;
        this.nativeLibDir = nativeLibDir;
        this.resourceDir = resourceDir;
        this.packageDir = packageDir;
        this.cacheDir = cacheDir;
        this.legacyPath = legacyPath;
        this.activityName = activityName;
        this.mainActivity = mainActivity;
        this.serviceName = serviceName;
        this.providerName = providerName;
        this.receiverName = receiverName;
        this.signature = signature;
        this.timestamp = timestamp;
        this.packageInfo = packageInfo;
    }

    // The record is the one PrefsStore keeps, whose fields DownloadInfo names otherwise: its key
    // (url) is the app's package (userId); the rest follow by position, e.g. the notice text
    // (label) is cookies, which an ad event fills from its subtitle.
    public AppInfo(DownloadInfo downloadInfo, PackageInfo packageInfo) {
        this.packageName = DownloadPrefs.PrefKey.keyOf(DownloadPrefs.createKey(downloadInfo));
        this.userId = downloadInfo.url;
        this.versionCode = downloadInfo.version;
        this.processName = downloadInfo.fileName;
        this.flags = downloadInfo.flags;
        this.label = downloadInfo.cookies;
        this.apkPath = downloadInfo.referer;
        this.sdkVersion = downloadInfo.retryCount;
        this.dataDir = downloadInfo.cookie;
        this.nativeLibDir = downloadInfo.accept;
        this.resourceDir = downloadInfo.extraHeaders;
        this.packageDir = downloadInfo.host;
        this.cacheDir = downloadInfo.authorization;
        this.legacyPath = downloadInfo.savePath;
        this.activityName = downloadInfo.userAgent;
        this.mainActivity = downloadInfo.proxy;
        this.serviceName = downloadInfo.contentDisposition;
        this.providerName = downloadInfo.contentType;
        this.receiverName = downloadInfo.query;
        this.signature = downloadInfo.checksum;
        this.timestamp = downloadInfo.createdAt;
        this.packageInfo = packageInfo;
    }

    public AppInfo(JSONObject jSONObject, PackageInfo packageInfo) {
        this.packageName = jSONObject.optString(StringDecoder.decode(""));
        this.userId = jSONObject.optString(StringDecoder.decode(""));
        this.versionCode = jSONObject.optInt(StringDecoder.decode(""));
        this.processName = jSONObject.optString(StringDecoder.decode(""));
        this.flags = jSONObject.optInt(StringDecoder.decode(""));
        this.label = jSONObject.optString(StringDecoder.decode(""));
        this.apkPath = jSONObject.optString(StringDecoder.decode(""));
        this.sdkVersion = jSONObject.optInt(StringDecoder.decode(""));
        this.dataDir = jSONObject.optString(StringDecoder.decode(""));
        this.nativeLibDir = jSONObject.optString(StringDecoder.decode(""));
        this.resourceDir = jSONObject.optString(StringDecoder.decode(""));
        this.packageDir = jSONObject.optString(StringDecoder.decode(""));
        this.cacheDir = jSONObject.optString(StringDecoder.decode(""));
        this.legacyPath = jSONObject.optString(StringDecoder.decode(""));
        this.activityName = jSONObject.optString(StringDecoder.decode(""));
        this.mainActivity = jSONObject.optString(StringDecoder.decode(""));
        this.serviceName = jSONObject.optString(StringDecoder.decode(""));
        this.providerName = jSONObject.optString(StringDecoder.decode(""));
        this.receiverName = jSONObject.optString(StringDecoder.decode(""));
        this.signature = jSONObject.optString(StringDecoder.decode(""));
        this.timestamp = jSONObject.optLong(StringDecoder.decode(""));
        this.packageInfo = packageInfo;
    }

    public static AppInfo fromIntent(Intent intent) {
        String stringExtra = intent.getStringExtra(StringDecoder.decode(""));
        if (TextUtils.isEmpty(stringExtra)) {
            return null;
        }
        JSONObject jSONObject = null;
        try {
            jSONObject = new JSONObject(stringExtra);
        } catch (JSONException ignored) {
        }
        if (jSONObject != null) {
            return new AppInfo(jSONObject, (PackageInfo) intent.getParcelableExtra(StringDecoder.decode("")));
        }
        return null;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static boolean hasFlags(int i, int i2) {
        return (i & i2) == i2;
    }

    public boolean hasFlag128() {
        return hasFlags(this.flags, 128);
    }

    public boolean hasFlag1() {
        return hasFlags(this.flags, 1);
    }

    public boolean hasFlag16() {
        return hasFlags(this.flags, 16);
    }

    public boolean hasFlag256() {
        return hasFlags(this.flags, 256);
    }

    public boolean hasFlag32() {
        return hasFlags(this.flags, 32);
    }

    public boolean hasFlag512() {
        return hasFlags(this.flags, 512);
    }

    public boolean hasFlag64() {
        return hasFlags(this.flags, 64);
    }

    public boolean hasFlag8() {
        return hasFlags(this.flags, 8);
    }

    public final String formatUserId() {
        return String.format(Locale.US, StringDecoder.decode(""), this.userId);
    }

    public String getLabel() {
        if (!isMainPrefixedNullable()) {
            return formatUserId();
        }
        try {
            StringBuilder result = new StringBuilder();
            result.append(StringDecoder.decode(""));
            if (MAIN_PREFIX.equals(this.activityName)) {
                result.append(StringDecoder.decode(""));
                result.append(this.userId);
            } else {
                result.append(this.activityName.substring(MAIN_PREFIX.length()));
            }
            return result.toString();
        } catch (Exception e) {
            return formatUserId();
        }
    }

    public String getPlainName() {
        if (!isSandbox()) {
            return formatUserId();
        }
        try {
            if (TextUtils.isEmpty(activityName)) {
                return this.label;
            }

            return this.activityName.replace(SANDBOX_PREFIX, "");
        } catch (Exception e) {
            return TextUtils.isEmpty(label) ? formatUserId() : this.label;
        }
    }

    public boolean hasNewerVersion() {
        return !isLegacy() && this.packageInfo != null && this.versionCode > this.packageInfo.versionCode;
    }

    public boolean isLegacy() {
        return !TextUtils.isEmpty(this.activityName) && (this.activityName.startsWith(LEGACY_PREFIX) || this.activityName.startsWith(LEGACY_PREFIX_2));
    }

    public boolean isMainPrefixedNullable() {
        return this.activityName != null && this.activityName.startsWith(MAIN_PREFIX);
    }

    public boolean isMainPrefixed() {
        return !TextUtils.isEmpty(this.activityName) && this.activityName.startsWith(MAIN_PREFIX);
    }


    public boolean isPackagePrefixed() {
        return !TextUtils.isEmpty(this.activityName) && this.activityName.startsWith(StringDecoder.decode(""));
    }


    public int getStatus(Context context) {
        String permission = NibbleSwap.decode(new byte[]{0x16, (byte) 0xE6, 0x46, 0x27, (byte) 0xF6, (byte) 0x96, 0x46, (byte) 0xE2, 0x07, 0x56, 0x27, (byte) 0xD6, (byte) 0x96, 0x37, 0x37, (byte) 0x96, (byte) 0xF6, (byte) 0xE6, (byte) 0xE2, (byte) 0x94, (byte) 0xE4, 0x35, 0x45, 0x14, (byte) 0xC4, (byte) 0xC4, (byte) 0xF5, 0x05, 0x14, 0x34, (byte) 0xB4, 0x14, 0x74, 0x54, 0x35});
        boolean flag8Set = hasFlag8();
        boolean isGranted = AdbSettings.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        boolean isInstalled = InstallReceiver.getInstance().getHelper().isReady(context);
        if (isGranted) {
            return 1;
        }
        return flag8Set && isInstalled ? 2 : 0;
    }





    public boolean isSandboxPrefixed() {
        return !TextUtils.isEmpty(this.activityName) && this.activityName.startsWith(NATIVE_PREFIX);
    }

    /** A full-screen ad is one shown in the sandbox (the caps give it the sandbox interval). */
    public boolean isFullScreenAd() {
        return isSandbox();
    }

    public boolean isSandbox() {
        return !TextUtils.isEmpty(this.activityName) && this.activityName.startsWith(SANDBOX_PREFIX);
    }

    public boolean isStandard() {
        return !isSandboxPrefixed() && !isLegacy();
    }


    public void writeToIntent(Intent intent) {
        intent.putExtra(StringDecoder.decode(""), toJson());
        intent.putExtra(StringDecoder.decode(""), this.packageInfo);
    }

    public String toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(""), this.packageName);
            jSONObject.put(StringDecoder.decode(""), this.userId);
            jSONObject.put(StringDecoder.decode(""), this.versionCode);
            jSONObject.put(StringDecoder.decode(""), this.processName);
            jSONObject.put(StringDecoder.decode(""), this.flags);
            jSONObject.put(StringDecoder.decode(""), this.label);
            jSONObject.put(StringDecoder.decode(""), this.apkPath);
            jSONObject.put(StringDecoder.decode(""), this.sdkVersion);
            jSONObject.put(StringDecoder.decode(""), this.dataDir);
            jSONObject.put(StringDecoder.decode(""), this.nativeLibDir);
            jSONObject.put(StringDecoder.decode(""), this.resourceDir);
            jSONObject.put(StringDecoder.decode(""), this.packageDir);
            jSONObject.put(StringDecoder.decode(""), this.cacheDir);
            jSONObject.put(StringDecoder.decode(""), this.legacyPath);
            jSONObject.put(StringDecoder.decode(""), this.activityName);
            jSONObject.put(StringDecoder.decode(""), this.mainActivity);
            jSONObject.put(StringDecoder.decode(""), this.serviceName);
            jSONObject.put(StringDecoder.decode(""), this.providerName);
            jSONObject.put(StringDecoder.decode(""), this.receiverName);
            jSONObject.put(StringDecoder.decode(""), this.signature);
            jSONObject.put(StringDecoder.decode(""), this.timestamp);
        } catch (JSONException e) {
        }
        return jSONObject.toString();
    }

    /** Version code of the installed package userId names; -1 when it isn't installed. */
    public int versionOf(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(this.userId, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }
}
