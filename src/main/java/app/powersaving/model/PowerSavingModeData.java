/*
 * An immutable pair of a name and a data string with value equality; the constructor rejects null
 * for either one.
 */
package app.powersaving.model;

import kotlin.jvm.internal.Intrinsics;

public final class PowerSavingModeData {
    public final String name;
    public final String data;

    public PowerSavingModeData(String name, String data) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(data, "data");
        this.name = name;
        this.data = data;
    }

    public final String getName() {
        return this.name;
    }

    public final String getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PowerSavingModeData)) {
            return false;
        }
        PowerSavingModeData other = (PowerSavingModeData) obj;
        // Two instances are equal only when both strings match by content. Lists of these entries
        // rely on this when ArrayList.equals compares their elements.
        return Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode() {
        // Example: name "a" and data "b" give 97*31 + 98 = 3105.
        return (this.name.hashCode() * 31) + this.data.hashCode();
    }

    @Override
    public String toString() {
        return "PowerSavingModeData(name=" + this.name + ", data=" + this.data + ")";
    }
}
