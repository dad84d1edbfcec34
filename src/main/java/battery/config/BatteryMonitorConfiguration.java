/*
 * Immutable parcelable bundle of six visual settings, each checked non-null on construction. Three
 * fields accept any Background and are parceled with writeParcelable, which tags the concrete
 * class. The three DrawableResBackground fields are written directly as untagged ints.
 * BatteryMonitorConfigurationCreator must read the parcel back in exactly the same order and with
 * the same tagging, so reordering fields or changing a field's type in only one of the two places
 * breaks unparceling.
 */
package battery.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.android.parcel.Parcelize;

import kotlin.jvm.internal.Intrinsics;

@Parcelize
public final class BatteryMonitorConfiguration implements Parcelable {
    /**
     * Android looks up this static CREATOR by name when unparceling; it delegates to
     * BatteryMonitorConfigurationCreator.
     */
    public static final Parcelable.Creator<BatteryMonitorConfiguration> CREATOR = new BatteryMonitorConfigurationCreator();

    /**
     * Typed as Background, so it may hold a color value, a color resource or a drawable resource;
     * each Background field is parceled with its class name.
     */
    public final Background homeTopTabTextColor;
    /**
     * DrawableResBackground fields take only drawable resources and occupy a single untagged int
     * in the parcel.
     */
    public final DrawableResBackground homeProgressDrawableOption;
    public final DrawableResBackground homeConfirmBtnOption;
    public final Background backgroundOfCloseAppPage;
    public final Background backgroundOfCompletePage;
    public final DrawableResBackground topGridBgOfCompletePage;

    /**
     * Every argument is rejected with an exception if null, so no field of a constructed instance
     * is null; hashCode and writeToParcel dereference the fields on that basis.
     */
    public BatteryMonitorConfiguration(Background homeTopTabTextColor, DrawableResBackground homeProgressDrawableOption, DrawableResBackground homeConfirmBtnOption, Background backgroundOfCloseAppPage, Background backgroundOfCompletePage, DrawableResBackground topGridBgOfCompletePage) {
        Intrinsics.checkNotNullParameter(homeTopTabTextColor, "homeTopTabTextColor");
        Intrinsics.checkNotNullParameter(homeProgressDrawableOption, "homeProgressDrawableOption");
        Intrinsics.checkNotNullParameter(homeConfirmBtnOption, "homeConfirmBtnOption");
        Intrinsics.checkNotNullParameter(backgroundOfCloseAppPage, "backgroundOfCloseAppPage");
        Intrinsics.checkNotNullParameter(backgroundOfCompletePage, "backgroundOfCompletePage");
        Intrinsics.checkNotNullParameter(topGridBgOfCompletePage, "topGridBgOfCompletePage");
        this.homeTopTabTextColor = homeTopTabTextColor;
        this.homeProgressDrawableOption = homeProgressDrawableOption;
        this.homeConfirmBtnOption = homeConfirmBtnOption;
        this.backgroundOfCloseAppPage = backgroundOfCloseAppPage;
        this.backgroundOfCompletePage = backgroundOfCompletePage;
        this.topGridBgOfCompletePage = topGridBgOfCompletePage;
    }

    public final DrawableResBackground getTopGridBgOfCompletePage() {
        return this.topGridBgOfCompletePage;
    }

    public final Background getBackgroundOfCompletePage() {
        return this.backgroundOfCompletePage;
    }

    public final Background getBackgroundOfCloseAppPage() {
        return this.backgroundOfCloseAppPage;
    }

    public final Background getHomeTopTabTextColor() {
        return this.homeTopTabTextColor;
    }

    public final DrawableResBackground getHomeConfirmBtnOption() {
        return this.homeConfirmBtnOption;
    }

    public final DrawableResBackground getHomeProgressDrawableOption() {
        return this.homeProgressDrawableOption;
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
        if (!(object instanceof BatteryMonitorConfiguration)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.homeTopTabTextColor, (Object) ((BatteryMonitorConfiguration) object).homeTopTabTextColor)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.homeProgressDrawableOption, (Object) ((BatteryMonitorConfiguration) object).homeProgressDrawableOption)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.homeConfirmBtnOption, (Object) ((BatteryMonitorConfiguration) object).homeConfirmBtnOption)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.backgroundOfCloseAppPage, (Object) ((BatteryMonitorConfiguration) object).backgroundOfCloseAppPage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.backgroundOfCompletePage, (Object) ((BatteryMonitorConfiguration) object).backgroundOfCompletePage)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.topGridBgOfCompletePage, (Object) ((BatteryMonitorConfiguration) object).topGridBgOfCompletePage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the six field hashes with a multiply-by-31 chain in field order, wrapping on
        // int overflow; for example, if the first field hashes to 1 and the rest to 0, the result
        // is 31^5 = 28629151.
        return (((((((((this.homeTopTabTextColor.hashCode() * 31) + this.homeProgressDrawableOption.hashCode()) * 31) + this.homeConfirmBtnOption.hashCode()) * 31) + this.backgroundOfCloseAppPage.hashCode()) * 31) + this.backgroundOfCompletePage.hashCode()) * 31) + this.topGridBgOfCompletePage.hashCode();
    }

    @Override
    public String toString() {
        return "BatteryMonitorConfiguration(homeTopTabTextColor=" + this.homeTopTabTextColor + ", homeProgressDrawableOption=" + this.homeProgressDrawableOption + ", homeConfirmBtnOption=" + this.homeConfirmBtnOption + ", backgroundOfCloseAppPage=" + this.backgroundOfCloseAppPage + ", backgroundOfCompletePage=" + this.backgroundOfCompletePage + ", topGridBgOfCompletePage=" + this.topGridBgOfCompletePage + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeParcelable records the concrete Background class before its int, so the reader can
        // pick the right creator.
        out.writeParcelable(this.homeTopTabTextColor, flags);
        // Written without a class tag because the type is fixed; the creator reads it back through
        // DrawableResBackground.CREATOR directly.
        this.homeProgressDrawableOption.writeToParcel(out, flags);
        this.homeConfirmBtnOption.writeToParcel(out, flags);
        out.writeParcelable(this.backgroundOfCloseAppPage, flags);
        out.writeParcelable(this.backgroundOfCompletePage, flags);
        this.topGridBgOfCompletePage.writeToParcel(out, flags);
    }
}
