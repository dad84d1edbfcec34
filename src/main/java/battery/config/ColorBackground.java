/*
 * Parcelable Background holding one int color, compared, hashed and parceled by that int alone.
 */
package battery.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class ColorBackground implements Background {
    public static final Parcelable.Creator<ColorBackground> CREATOR = new ColorBackgroundCreator();

    /**
     * Serialized as a single int with no class tag; where a tag is needed, the enclosing
     * writeParcelable call adds it.
     */
    public final int color;

    public ColorBackground(int color) {
        this.color = color;
    }

    public final int getColor() {
        return this.color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ColorBackground)) {
            return false;
        }
        if (this.color != ((ColorBackground) object).color) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the int itself as the hash, so ColorBackground(7) hashes to 7.
        return this.color;
    }

    @Override
    public String toString() {
        return "ColorBackground(color=" + this.color + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.color);
    }

    /**
     * Reads the one int that writeToParcel wrote; it is reached through the public CREATOR field.
     */
    private static final class ColorBackgroundCreator implements Parcelable.Creator<ColorBackground> {
        @Override
        public final ColorBackground createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ColorBackground(parcel.readInt());
        }

        @Override
        public final ColorBackground[] newArray(int size) {
            return new ColorBackground[size];
        }
    }
}
