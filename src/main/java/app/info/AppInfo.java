/*
 * Immutable value object describing one package: its identity, label, icon, source path, version,
 * SDK levels and a system flag. equals, hashCode and toString all cover all nine fields. Two
 * instances are equal only when every field matches, including the icon, so icon equality follows
 * whatever the Drawable class defines. PackageInfoCache builds these objects and stores them in
 * its maps.
 */
package app.info;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 安装包信息。
 * <p>
 * 描述安装包的基本信息。
 * </p>
 */
public final class AppInfo {
    /**
     * 包名。
     */
    public final String packageName;
    /**
     * 应用名称。
     */
    public final String name;
    /**
     * 应用图标，可能为 null。
     */
    public final Drawable icon;
    /**
     * 包在设备上的实际路径（源目录）。
     */
    public final String packagePath;
    /**
     * 版本名称，如 "1.2.3"。
     */
    public final String versionName;
    /**
     * 版本号（数字）。
     */
    public final int versionCode;
    /**
     * 最低 API 级别（Android 7.0+ 才可用，否则为 -1）。
     */
    public final int minSdkVersion;
    /**
     * 目标 API 级别。
     */
    public final int targetSdkVersion;
    /**
     * 是否为系统应用。
     */
    public final boolean isSystem;

    /**
     * No argument is checked. Null strings and a null icon are stored as given, and equals and
     * hashCode account for them.
     */
    public AppInfo(String packageName, String name, Drawable icon, String packagePath, String versionName, int versionCode, int minSdkVersion, int targetSdkVersion, boolean isSystem) {
        this.packageName = packageName;
        this.name = name;
        this.icon = icon;
        this.packagePath = packagePath;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.minSdkVersion = minSdkVersion;
        this.targetSdkVersion = targetSdkVersion;
        this.isSystem = isSystem;
    }

    @Override
    public boolean equals(Object other) {
        // The reference check returns early before any field is compared.
        if (this == other) return true;
        if (!(other instanceof AppInfo)) return false;
        AppInfo o = (AppInfo) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field does not throw here.
        if (!Intrinsics.areEqual(packageName, o.packageName)) return false;
        if (!Intrinsics.areEqual(name, o.name)) return false;
        if (!Intrinsics.areEqual(icon, o.icon)) return false;
        if (!Intrinsics.areEqual(packagePath, o.packagePath)) return false;
        if (!Intrinsics.areEqual(versionName, o.versionName)) return false;
        // Primitive fields are compared directly. The boolean comparison comes last and decides
        // the result once every other field has matched.
        if (versionCode != o.versionCode) return false;
        if (minSdkVersion != o.minSdkVersion) return false;
        if (targetSdkVersion != o.targetSdkVersion) return false;
        return isSystem == o.isSystem;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same fields that equals compares, so equal objects get
        // equal hashes. Null fields add 0, isSystem adds 1 or 0, and overflow wraps silently.
        // Example: with all strings and the icon null, all ints 0 and isSystem true, the result is
        // 1.
        int result = (packageName == null ? 0 : packageName.hashCode());
        result = 31 * result + (name == null ? 0 : name.hashCode());
        result = 31 * result + (icon == null ? 0 : icon.hashCode());
        result = 31 * result + (packagePath == null ? 0 : packagePath.hashCode());
        result = 31 * result + (versionName == null ? 0 : versionName.hashCode());
        result = 31 * result + versionCode;
        result = 31 * result + minSdkVersion;
        result = 31 * result + targetSdkVersion;
        result = 31 * result + (isSystem ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field by name, and the icon appears through its own toString.
        return "AppInfo(packageName=" + packageName + ", name=" + name + ", icon=" + icon + ", packagePath=" + packagePath + ", versionName=" + versionName + ", versionCode=" + versionCode + ", minSdkVersion=" + minSdkVersion + ", targetSdkVersion=" + targetSdkVersion + ", isSystem=" + isSystem + ")";
    }

}
