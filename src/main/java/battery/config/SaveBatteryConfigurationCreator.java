/*
 * Rebuilds a SaveBatteryConfiguration from a parcel in three reads: a tagged Background, a bare
 * DrawableResBackground int, then another tagged Background.
 */
package battery.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SaveBatteryConfigurationCreator implements Parcelable.Creator<SaveBatteryConfiguration> {
    // Fields are read in the order SaveBatteryConfiguration.writeToParcel writes them.
    @Override
    public final SaveBatteryConfiguration createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The Background subclass is resolved with this configuration's class loader; a wrong type
        // or a null fails at the cast or at the constructor check.
        return new SaveBatteryConfiguration((Background) parcel.readParcelable(SaveBatteryConfiguration.class.getClassLoader()), DrawableResBackground.CREATOR.createFromParcel(parcel), (Background) parcel.readParcelable(SaveBatteryConfiguration.class.getClassLoader()));
    }

    @Override
    public final SaveBatteryConfiguration[] newArray(int size) {
        return new SaveBatteryConfiguration[size];
    }
}
