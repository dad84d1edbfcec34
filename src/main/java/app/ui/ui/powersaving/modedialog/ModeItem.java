/*
 * A value object for one selectable mode, holding a display name, a numeric type and a checked
 * flag. Equality, hashing and toString all use all three fields, so two items match only when
 * name, type and flag all agree.
 */
package app.ui.ui.powersaving.modedialog;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 模式item
 *
 */
public final class ModeItem {
    public final String name;
    public final int type;
    /**
     * The only mutable field, and it is part of equals and hashCode, so its value at lookup time
     * decides whether two items match.
     */
    public boolean isChecked;

    public ModeItem(@NonNull String name, int type,  boolean isChecked) {
        this.name = name;
        this.type = type;
        this.isChecked = isChecked;
    }

    public final int getType() {
        return type;
    }

    public final String getName() {
        return name;
    }

    // Default-argument constructor: bit 4 of mask means isChecked falls back to false
    public ModeItem(String name, int type, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 gives 4 & 4 = 4, so isChecked is false whatever was passed. Mask 0
        // keeps the value that was passed.
        this(name, type, (mask & 4) != 0 ? false : isChecked);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ModeItem)) return false;

        ModeItem modeItem = (ModeItem) other;

        // areEqual compares the names with null handling, although the main constructor marks name
        // as non-null.
        if (!Intrinsics.areEqual(name, modeItem.name)) return false;
        if (type != modeItem.type) return false;
        return isChecked == modeItem.isChecked;
    }

    @Override
    public int hashCode() {
        // The hash combines name, type and flag with a multiplier of 31, using the same fields as
        // equals, so equal items always give equal hashes.
        int result = name.hashCode();
        result = 31 * result + type;
        result = 31 * result + (isChecked ? 1 : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ModeItem(name=" + name + ", type=" + type + ", isChecked=" + isChecked + ")";
    }
}
