/*
 * Immutable value for an external storage root: a path, an integer storage type and an optional
 * DeviceStorageItem, with the path also published as path and rootDir. Equality and hashing use
 * exactly the three constructor arguments.
 */
package app.cache2;

import java.util.Objects;

public final class ExternalStorageItem {

    public final String rootPath;
    public final int storageType;
    public final DeviceStorageItem deviceStorageItem;
    /** The same value as rootPath, under the names other callers read it by. */
    public final String path;
    public final String rootDir;
    /**
     * All three path fields receive the same string here and cannot change afterwards.
     */
    public ExternalStorageItem(String rootPath, int storageType, DeviceStorageItem deviceStorageItem) {
        this.rootPath = rootPath;
        this.path = rootPath;
        this.rootDir = rootPath;
        this.storageType = storageType;
        this.deviceStorageItem = deviceStorageItem;
    }

    @Override
    public String toString() {
        return "ExternalStorageItem(rootPath=" + this.rootPath + ", storageType=" + this.storageType + ", deviceStorageItem=" + this.deviceStorageItem + ")";
    }

    @Override
    public int hashCode() {
        // Mixes the fields with the usual 31 multiplier; e.g. rootPath hash h, storageType 2 and
        // no device item give (h*31+2)*31.
        int result = this.rootPath.hashCode();
        result = result * 31 + this.storageType;
        result = result * 31 + (deviceStorageItem == null ? 0 : deviceStorageItem.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ExternalStorageItem)) {
            return false;
        } else {
            ExternalStorageItem item = (ExternalStorageItem)other;
            if (!Objects.equals(this.rootPath, item.rootPath)) {
                return false;
            } else if (this.storageType != item.storageType) {
                return false;
            } else {
                // A null deviceStorageItem equals only another null, matching the 0 that hashCode
                // uses for it.
                return Objects.equals(this.deviceStorageItem, item.deviceStorageItem);
            }
        }
    }
}
