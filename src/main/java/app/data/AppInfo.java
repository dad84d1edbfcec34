package app.data;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.io.File;

import analytics.core.AppInfoWrapper;

/** One installed app as the app list keeps it (the fields of a RecordTable2 record). */
public final class AppInfo {
    private final String packageName;
    private final String label;
    private final int uid;
    private final byte type;
    private final String path;
    private final String dataPath;
    private final long totalSize;
    private final long lastUpdateTime;
    private final String source;
    private long cacheSize;
    private final Bundle extras = new Bundle();

    /** type is 0 for an app the user installed, 1 for a system app. */
    public AppInfo(PackageManager pm, AppInfoWrapper.PackageInfo2 wrapper) {
        PackageInfo info = wrapper.info;
        ApplicationInfo ai = info.applicationInfo;
        packageName = info.packageName;
        label = ai != null ? String.valueOf(ai.loadLabel(pm)) : info.packageName;
        uid = ai != null ? ai.uid : 0;
        type = (byte) (ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? 1 : 0);
        path = ai != null ? ai.sourceDir : null;
        dataPath = ai != null ? ai.dataDir : null;
        totalSize = path != null ? new File(path).length() : 0L;
        lastUpdateTime = info.lastUpdateTime;
        String installer = null;
        try {
            installer = pm.getInstallerPackageName(info.packageName);
        } catch (IllegalArgumentException e) {
            // not installed any more
        }
        source = installer;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void merge(Bundle other) {
        extras.putAll(other);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getLabel() {
        return label;
    }

    public int getUid() {
        return uid;
    }

    public byte getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getDataPath() {
        return dataPath;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(long cacheSize) {
        this.cacheSize = cacheSize;
    }

    /** The extras' "order" (0 when unset). */
    public int getOrder() {
        return extras.getInt("order", 0);
    }

    public String getSource() {
        return source;
    }
}
