/*
 * Groups a list of name/data entries under a type and a title, with equality and hashing over all
 * three.
 */
package app.powersaving.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PowerSavingModeInfo {
    public final int type;
    public final String title;
    /**
     * The list passed in is stored as given, with no copy, so later changes made through getList
     * or by the caller alter this object's equality and hash code.
     */
    public final ArrayList<PowerSavingModeData> list;

    public PowerSavingModeInfo(int type, String title, ArrayList<PowerSavingModeData> list) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(list, "list");
        this.type = type;
        this.title = title;
        this.list = list;
    }

    public final String getTitle() {
        return this.title;
    }

    public final ArrayList<PowerSavingModeData> getList() {
        return this.list;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PowerSavingModeInfo)) {
            return false;
        }
        PowerSavingModeInfo other = (PowerSavingModeInfo) obj;
        // ArrayList equality compares the two lists element by element in order using
        // PowerSavingModeData.equals, so the same entries in a different order are not equal.
        return this.type == other.type && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.list, other.list);
    }

    @Override
    public int hashCode() {
        return (((this.type * 31) + this.title.hashCode()) * 31) + this.list.hashCode();
    }

    @Override
    public String toString() {
        return "PowerSavingModeInfo(type=" + this.type + ", title=" + this.title + ", list=" + this.list + ")";
    }
}
