/*
 * Represents one selectable option with a display text, a type and a value, plus a mutable checked
 * flag. Equality and hashing cover all four fields, so toggling the flag changes both.
 */
package app.powersaving.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MineModeInfo {
    public final String text;
    public final int type;
    public final int value;
    /**
     * The only mutable field. Because equals and hashCode read it, an instance held in a
     * hash-based collection can no longer be found after setChecked changes it.
     */
    public boolean isChecked;

    @Override // java.lang.Object
    public String toString() {
        return "MineModeInfo(text='" + this.text + "', type=" + this.type + ", value=" + this.value + ", isChecked=" + this.isChecked + ")";
    }

    public final int getType() {
        return this.type;
    }

    public final String getText() {
        return this.text;
    }

    public final int getValue() {
        return this.value;
    }

    public final void setChecked(boolean z) {
        this.isChecked = z;
    }

    public final boolean isChecked() {
        return this.isChecked;
    }

    // Default-argument constructor: bit 8 of the mask leaves isChecked false
    public MineModeInfo(String text, int type, int value, boolean isChecked, int mask, DefaultConstructorMarker marker) {
        this(text, type, value, (mask & 8) != 0 ? false : isChecked);
    }

    public MineModeInfo(String text, int type, int value, boolean isChecked) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.type = type;
        this.value = value;
        this.isChecked = isChecked;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MineModeInfo)) {
            return false;
        }
        MineModeInfo other = (MineModeInfo) obj;
        return Intrinsics.areEqual(this.text, other.text) && this.type == other.type && this.value == other.value && this.isChecked == other.isChecked;
    }

    @Override
    public int hashCode() {
        // Example: text "a" (hash 97), type 1, value 2, checked gives ((97*31+1)*31+2)*31+1 =
        // 2890751. Larger inputs overflow int and wrap without error.
        int result = (((((this.text.hashCode() * 31) + this.type) * 31) + this.value) * 31) + (this.isChecked ? 1 : 0);
        return result;
    }
}
