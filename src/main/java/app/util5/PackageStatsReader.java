package app.util5;

import android.content.pm.PackageStats;

import java.lang.reflect.Field;

public class PackageStatsReader {
    public static Field externalCacheSizeField;

    static {
        // The field is looked up by reflection. If the lookup fails, the field stays null and read
        // skips it.
        try {
            externalCacheSizeField = PackageStats.class.getField("externalCacheSize");
            externalCacheSizeField.setAccessible(true);
        } catch (Exception e) {
        }
    }

    public static class StatsInfo {
        public long cacheSize;
        public String packageName = null;
    }

    /**
     * A null input returns null. Otherwise the package name and cacheSize, plus externalCacheSize
     * when available, are copied into a new StatsInfo.
     */
    public static StatsInfo read(PackageStats pms) {
        if (pms == null) {
            return null;
        }
        StatsInfo info = new StatsInfo();
        info.packageName = pms.packageName;
        info.cacheSize = pms.cacheSize;
        if (externalCacheSizeField != null) {
            try {
                info.cacheSize += externalCacheSizeField.getLong(pms);
            } catch (Exception e) {
            }
        }
        return info;
    }
}
