/*
 * Holds one immutable integer value; the boolean constructor argument is accepted but never
 * stored.
 */
package app.core.ui.toast.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Offset {
    public final int value;

    public Offset(boolean z, int i) {
        this.value = i;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * Bit 1 of the mask sets the flag to false and bit 2 sets the value to 0, so mask 3 always
     * yields value 0.
     */
    public Offset(boolean z, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this((i2 & 1) != 0 ? false : z, (i2 & 2) != 0 ? 0 : i);
    }
}
