/*
 * Mutable record for one battery details row. It holds an app's name and icon, a function name,
 * use and available times, a percent, a permission flag and a type code that is returned through
 * BatteryInfo.
 */
package model;

import android.graphics.drawable.Drawable;

public final class BatteryDetailsInfo implements BatteryInfo {
    /**
     * Starts as an empty string, while appName stays null until it is set.
     */
    public String functionName = "";
    public long availableTime;
    public Drawable appIcon;
    public String appName;
    public long useTime;
    /**
     * A boxed Float that may be null, so callers that unbox getPercent's result would throw
     * NullPointerException; toString prints it as null.
     */
    public Float percent;
    public boolean hasPermission;
    /**
     * Whatever setType last stored, 0 by default, unlike BatteryDetailsTopInfo, which always
     * reports 6.
     */
    public int type;

    @Override
    public String toString() {
        // appIcon is printed through the Drawable's own toString.
        return "BatteryDetailsInfo(functionName='" + this.functionName + "', availableTime=" + this.availableTime + ", appIcon=" + this.appIcon + ", appName=" + this.appName + ", useTime=" + this.useTime + ", percent=" + this.percent + ", hasPermission=" + this.hasPermission + ", type=" + this.type + ")";
    }

    public final void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public final void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
    }

    public final Drawable getAppIcon() {
        return this.appIcon;
    }

    public final void setAvailableTime(long availableTime) {
        this.availableTime = availableTime;
    }

    public final void setPercent(Float percent) {
        this.percent = percent;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final long getUseTime() {
        return this.useTime;
    }

    public final void setAppName(String appName) {
        this.appName = appName;
    }

    public final String getAppName() {
        return this.appName;
    }

    @Override
    public int getType() {
        return this.type;
    }

    public final String getFunctionName() {
        return this.functionName;
    }

    public final long getAvailableTime() {
        return this.availableTime;
    }

    public final Float getPercent() {
        return this.percent;
    }

    public final void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public final void setFunctionName(String functionName) {
        this.functionName = functionName;
    }
}
