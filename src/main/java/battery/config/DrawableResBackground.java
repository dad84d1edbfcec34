/*
 * Parcelable Background wrapping a drawable resource id as one int. The configuration classes use
 * it as a fixed field type and parcel it without a class tag.
 */
package battery.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class DrawableResBackground implements Background {
    public static final Parcelable.Creator<DrawableResBackground> CREATOR = new DrawableResBackgroundCreator();

    /**
     * Parceled as exactly one int; changing this layout changes the parcel format of both
     * configuration classes, which write and read it directly.
     */
    public final int drawableRes;

    public DrawableResBackground(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public final int getDrawableRes() {
        return this.drawableRes;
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
        if (!(object instanceof DrawableResBackground)) {
            return false;
        }
        if (this.drawableRes != ((DrawableResBackground) object).drawableRes) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, e.g. DrawableResBackground(3) hashes to 3.
        return this.drawableRes;
    }

    @Override
    public String toString() {
        return "DrawableResBackground(drawableRes=" + this.drawableRes + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.drawableRes);
    }

    /**
     * Called directly by the configuration creators as well as through Parcel, so it must consume
     * exactly the one int that writeToParcel wrote.
     */
    private static final class DrawableResBackgroundCreator
            implements Parcelable.Creator<DrawableResBackground> {
        @Override
        public final DrawableResBackground createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DrawableResBackground(parcel.readInt());
        }

        @Override
        public final DrawableResBackground[] newArray(int size) {
            return new DrawableResBackground[size];
        }
    }
}
