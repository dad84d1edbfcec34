/*
 * Immutable parcelable bundle of three non-null visual settings. The first and last fields accept
 * any Background and are parceled with writeParcelable, which tags the class. The middle
 * DrawableResBackground is written as a bare int. SaveBatteryConfigurationCreator reads them back
 * in that same order, so the two must change together.
 */
package battery.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class SaveBatteryConfiguration implements Parcelable {
    /**
     * Static CREATOR found by name during unparceling; it delegates to
     * SaveBatteryConfigurationCreator.
     */
    public static final Parcelable.Creator<SaveBatteryConfiguration> CREATOR = new SaveBatteryConfigurationCreator();

    /**
     * Any Background kind is accepted here and in backgroundOfSaveCompletePage; the middle field
     * takes only drawable resources.
     */
    public final Background backgroundOfSavePage;
    public final DrawableResBackground backgroundOfSaveItemOption;
    public final Background backgroundOfSaveCompletePage;

    /**
     * Null arguments are rejected with an exception, which guarantees the non-null fields that
     * hashCode and writeToParcel dereference.
     */
    public SaveBatteryConfiguration(Background backgroundOfSavePage, DrawableResBackground backgroundOfSaveItemOption, Background backgroundOfSaveCompletePage) {
        Intrinsics.checkNotNullParameter(backgroundOfSavePage, "backgroundOfSavePage");
        Intrinsics.checkNotNullParameter(backgroundOfSaveItemOption, "backgroundOfSaveItemOption");
        Intrinsics.checkNotNullParameter(backgroundOfSaveCompletePage, "backgroundOfSaveCompletePage");
        this.backgroundOfSavePage = backgroundOfSavePage;
        this.backgroundOfSaveItemOption = backgroundOfSaveItemOption;
        this.backgroundOfSaveCompletePage = backgroundOfSaveCompletePage;
    }

    public final DrawableResBackground getBackgroundOfSaveItemOption() {
        return this.backgroundOfSaveItemOption;
    }

    public final Background getBackgroundOfSaveCompletePage() {
        return this.backgroundOfSaveCompletePage;
    }

    public final Background getBackgroundOfSavePage() {
        return this.backgroundOfSavePage;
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
        if (!(object instanceof SaveBatteryConfiguration)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.backgroundOfSavePage, (Object) ((SaveBatteryConfiguration) object).backgroundOfSavePage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.backgroundOfSaveItemOption, (Object) ((SaveBatteryConfiguration) object).backgroundOfSaveItemOption)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.backgroundOfSaveCompletePage, (Object) ((SaveBatteryConfiguration) object).backgroundOfSaveCompletePage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiply-by-31 chain over the field hashes; with field hashes 1, 2 and 3 the result is
        // (1*31+2)*31+3 = 1026.
        return (((this.backgroundOfSavePage.hashCode() * 31) + this.backgroundOfSaveItemOption.hashCode()) * 31) + this.backgroundOfSaveCompletePage.hashCode();
    }

    @Override
    public String toString() {
        return "SaveBatteryConfiguration(backgroundOfSavePage=" + this.backgroundOfSavePage + ", backgroundOfSaveItemOption=" + this.backgroundOfSaveItemOption + ", backgroundOfSaveCompletePage=" + this.backgroundOfSaveCompletePage + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Tagged write, so the reader can tell which Background subclass follows.
        out.writeParcelable(this.backgroundOfSavePage, flags);
        // Untagged; the reader calls DrawableResBackground.CREATOR directly.
        this.backgroundOfSaveItemOption.writeToParcel(out, flags);
        out.writeParcelable(this.backgroundOfSaveCompletePage, flags);
    }
}
