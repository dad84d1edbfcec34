/*
 * Parcelable Background that wraps a color resource id as one int, with value-based equality and a
 * one-int parcel form.
 */
package battery.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class ColorResBackground implements Background {

    public static final Parcelable.Creator<ColorResBackground> CREATOR
            = new ColorResBackgroundCreator();

    /**
     * Stored and parceled as the raw int; nothing here checks that it names a real resource.
     */
    public final int colorRes;

    public ColorResBackground(int colorRes) {
        this.colorRes = colorRes;
    }

    public final int getColorRes() {
        return this.colorRes;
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
        if (!(object instanceof ColorResBackground)) {
            return false;
        }
        if (this.colorRes != ((ColorResBackground) object).colorRes) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the id unchanged, so equal instances hash equal and ColorResBackground(5)
        // hashes to 5.
        return this.colorRes;
    }

    @Override
    public String toString() {
        return "ColorResBackground(colorRes=" + this.colorRes + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.colorRes);
    }

    private static final class ColorResBackgroundCreator
            implements Parcelable.Creator<ColorResBackground> {
        @Override
        public final ColorResBackground createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ColorResBackground(parcel.readInt());
        }

        @Override
        public final ColorResBackground[] newArray(int size) {
            return new ColorResBackground[size];
        }
    }
}
