/*
 * Reads package details from an APK file path through PackageManager.getPackageArchiveInfo, builds
 * an AppInfo and records it in two static ArrayMaps, one keyed by source path and one by package
 * name. Loader.load checks the path-keyed map first, so a path seen before returns the stored
 * object without calling PackageManager. The package-name map is written here but never read.
 */
package app.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import kotlin.jvm.internal.Intrinsics;

import app.clean.junk.AppContext;

/**
 * 包信息加载器。
 * <p>
 * 根据 APK 源路径读取包的 {@link PackageInfo} 并提取应用信息（名称、图标、版本、SDK 版本、
 * 是否系统应用等），封装为 {@link AppInfo}。内部维护内存缓存，优先命中缓存。
 * </p>
 */
public final class PackageInfoCache {

    public static final Loader INSTANCE = new Loader();
    /**
     * Filled by load with one entry for each successfully parsed path, and read back as the cache.
     */
    public static final ArrayMap<String, AppInfo> cacheBySource = new ArrayMap<String, AppInfo>();
    /**
     * Keyed by package name, so a second APK with the same package name replaces the earlier
     * entry.
     */
    public static final ArrayMap<String, AppInfo> cacheByPackage = new ArrayMap<String, AppInfo>();

    /**
     * 提供基于 APK 源路径加载包信息的能力（带内存缓存）。
     */
    public static final class Loader {

        /**
         * 根据 APK 源路径加载应用包信息。
         *
         * @param sourcePath APK 文件源路径
         * @return 包信息对象；路径为空、无法获取 PackageManager 或解析失败时返回 null
         */
        public AppInfo load(String sourcePath) {
            if (TextUtils.isEmpty(sourcePath)) return null;
            // A stored null value would fall through to a fresh parse, but load only ever stores a
            // non-null AppInfo.
            if (cacheBySource.containsKey(sourcePath)) {
                AppInfo p = cacheBySource.get(sourcePath);
                if (p != null) return p;
            }
            Context ctx = AppContext.INSTANCE.getContext();
            PackageManager pm = ctx == null ? null : ctx.getPackageManager();
            // Without a context or package manager the method returns null and caches nothing, so
            // a later call tries again.
            if (pm == null) return null;
            Intrinsics.checkNotNull(sourcePath);
            // Flags of 0 request no extra details. A file that cannot be parsed gives null, and
            // that result is not cached.
            PackageInfo pi = pm.getPackageArchiveInfo(sourcePath, 0);
            if (pi == null) return null;
            ApplicationInfo ai = pi.applicationInfo;
            // Pointing sourceDir and publicSourceDir at the archive path gives loadLabel and
            // loadIcon a location to read the APK's resources from.
            ai.sourceDir = sourcePath;
            ai.publicSourceDir = sourcePath;
            String versionName = pi.versionName;
            int versionCode = pi.versionCode;
            String packageName = pi.packageName;
            AppInfo info;
            if (ai == null) {
                info = new AppInfo(packageName, "", null, "", versionName, versionCode, -1, -1, false);
            } else {
                String name = ai.loadLabel(pm).toString();
                Drawable icon = ai.loadIcon(pm);
                String path = ai.sourceDir;
                // The read of ai.minSdkVersion is gated on API 24 because that field is absent on
                // earlier platform levels.
                int minSdk = Build.VERSION.SDK_INT >= 24 ? ai.minSdkVersion : -1;
                int targetSdk = ai.targetSdkVersion;
                // Only the FLAG_SYSTEM bit is tested: flags of 0x1 give true and flags of 0x0 give
                // false.
                boolean isSystem = (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                info = new AppInfo(packageName, name, icon, path, versionName, versionCode, minSdk, targetSdk, isSystem);
            }
            // Both maps are written only after the AppInfo is built, so a repeat call with the
            // same path returns this same instance.
            cacheBySource.put(sourcePath, info);
            cacheByPackage.put(info.packageName, info);
            return info;
        }
    }
}
