/*
 * Looks up installed apps by package name. It offers a label lookup backed by a process-wide
 * cache, an installed check, and a prefix test for internal packages. getLabel reads the cache
 * first and falls back to PackageManager, storing whatever it finds, so repeated calls for a
 * labelled package skip the package query.
 */
package app.util5;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PackageLabels {
    /**
     * Created on the first getLabel call; maps a package name to its label, or to an empty string
     * when none was found.
     */
    public static ConcurrentHashMap<String, CharSequence> labelCache;
    public static final Labeler labeler = new Labeler();

    public static final class Labeler {
        public final String getLabel(Context context, String pkg) {
            CharSequence label;
            CharSequence str;
            if (pkg == null || pkg.length() == 0) {
                return null;
            }
            if (PackageLabels.labelCache == null) {
                PackageLabels.labelCache = new ConcurrentHashMap<>();
            }
            ConcurrentHashMap concurrentHashMap = PackageLabels.labelCache;
            Intrinsics.checkNotNull(concurrentHashMap);
            CharSequence oldLabel = (CharSequence) concurrentHashMap.get(pkg);
            // Empty cached labels count as misses, so a package without a label is queried again
            // on every call.
            if (oldLabel != null && oldLabel.length() != 0) {
                return oldLabel.toString();
            }
            if (context == null) {
                label = null;
            } else {
                try {
                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
                    if ((packageInfo == null ? null : packageInfo.applicationInfo) != null) {
                        label = packageInfo.applicationInfo.loadLabel(pm);
                    } else {
                        label = null;
                    }
                } catch (Exception e) {
                    label = null;
                }
            }
            // A failed lookup gives an empty string rather than null, and the empty value is
            // cached.
            if (label == null) {
                str = "";
            } else {
                str = label;
            }
            Map map = PackageLabels.labelCache;
            Intrinsics.checkNotNull(map);
            map.put(pkg, str);
            return str.toString();
        }

        public final boolean isInstalled(Context cxt, String pkg) {
            PackageInfo pkgInfo;
            if (cxt != null && !TextUtils.isEmpty(pkg)) {
                PackageManager pm = cxt.getPackageManager();
                if (pm == null) {
                    return false;
                }
                try {
                    pkgInfo = pm.getPackageInfo(pkg, 0);
                } catch (Exception e) {
                    pkgInfo = null;
                }
                // Installed means getPackageInfo returned info without throwing; a missing package
                // throws and yields false.
                return (pkgInfo == null ? 0 : 1) != 0;
            }
            return false;
        }

        public final boolean isInternalPackage(String pkg) {
            // The prefix match is case-sensitive, and null gives false.
            return pkg != null && StringsKt.startsWith(pkg, "internal.weak.app.", false);
        }
    }
}
