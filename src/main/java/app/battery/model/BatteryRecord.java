/*
 * Holds a date string and an enabled flag as a small value record. The no-argument constructor
 * goes through the mask-based constructor, so both fields take their defaults: an empty date and
 * false.
 */
package app.battery.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class BatteryRecord {

    public String databind ; // 日期
    public boolean rowloaded; // 是否启用

    /**
     * Rejects a null date before storing it, so databind is non-null once this constructor
     * returns.
     */
    public BatteryRecord(@NotNull String date, boolean enabled) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.databind = date;
        this.rowloaded = enabled;
    }

    public final boolean isEnabled() {
        return this.rowloaded;
    }

    @NotNull
    public final String getDate() {
        return this.databind;
    }

    // Default-argument constructor: bit 0 of the mask defaults the date to "", bit 1 defaults enabled to false
    public BatteryRecord(String date, boolean enabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : date, (mask & 2) != 0 ? false : enabled);
    }

    /**
     * Mask 3 sets both bits, so the null date is replaced by "" before it reaches the main
     * constructor's null check.
     */
    public BatteryRecord() {
        this(null, false, 3, null);
    }
}
