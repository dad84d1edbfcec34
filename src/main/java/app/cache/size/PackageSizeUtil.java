package app.cache.size;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import app.base.net.SdkFacade;

/** An app's code and data sizes, from the storage stats service (Android 8 and later). */
public final class PackageSizeUtil {
    public static final class StatsObserver {
        private final long codeSize;
        private final long dataSize;

        StatsObserver(long codeSize, long dataSize) {
            this.codeSize = codeSize;
            this.dataSize = dataSize;
        }

        public long getCodeSize() {
            return codeSize;
        }

        public long getDataSize() {
            return dataSize;
        }
    }

    /** Null when the sizes cannot be read. */
    public static StatsObserver query(PackageManager pm, String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        try {
            StorageStatsManager manager = (StorageStatsManager) SdkFacade.getContext().getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageStats stats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
            return new StatsObserver(stats.getAppBytes(), stats.getDataBytes());
        } catch (Exception e) {
            return null;
        }
    }
}
