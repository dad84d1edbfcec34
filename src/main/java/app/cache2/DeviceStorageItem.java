/*
 * Captures a filesystem's available and total space in bytes for one path, as an immutable value
 * with equality and hashing over all three fields. The shared Builder reads the numbers once
 * through Android's StatFs, so an item never refreshes; call fromPath again for current figures.
 */
package app.cache2;

import android.os.StatFs;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceStorageItem {
    public static final Builder BUILDER = new Builder();

    public final long freeSize;
    public final String path;
    public final long totalSize;

    /**
     * Arguments come in the order free, total, path, which differs from the field order, so
     * swapping the two longs still compiles.
     */
    public DeviceStorageItem(long free, long total, String path) {
        this.freeSize = free;
        this.totalSize = total;
        this.path = path;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeviceStorageItem)) {
            return false;
        }
        if (this.freeSize != ((DeviceStorageItem) other).freeSize) {
            return false;
        }
        if (this.totalSize != ((DeviceStorageItem) other).totalSize) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, ((DeviceStorageItem) other).path)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = ((Long.hashCode(this.freeSize) * 31) + Long.hashCode(this.totalSize)) * 31;
        String str = this.path;
        return result + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "DeviceStorageItem(freeSize=" + this.freeSize + ", totalSize=" + this.totalSize + ", path=" + this.path + ')';
    }

    public static final class Builder {

        public final DeviceStorageItem fromPath(String path) {
            Intrinsics.checkNotNullParameter(path, "path");
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSizeLong();
            // Block counts are scaled to bytes: 1,000 available blocks of 4,096 bytes give a
            // freeSize of 4,096,000. Available blocks are those usable by the app, which can be
            // fewer than the blocks that are free.
            return new DeviceStorageItem(statFs.getAvailableBlocksLong() * blockSize, statFs.getBlockCountLong() * blockSize, path);
        }
    }
}
