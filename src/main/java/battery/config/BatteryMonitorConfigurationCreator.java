/*
 * Rebuilds a BatteryMonitorConfiguration from a parcel, alternating tagged Background reads with
 * direct DrawableResBackground reads.
 */
package battery.config;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryMonitorConfigurationCreator implements Parcelable.Creator<BatteryMonitorConfiguration> {
    // Fields are read in the order BatteryMonitorConfiguration.writeToParcel writes them.
    @Override
    public final BatteryMonitorConfiguration createFromParcel(Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The class loader of BatteryMonitorConfiguration resolves each tagged Background
        // subclass; a null read or a non-Background object makes the constructor's null check or
        // the cast throw.
        return new BatteryMonitorConfiguration((Background) parcel.readParcelable(BatteryMonitorConfiguration.class.getClassLoader()), DrawableResBackground.CREATOR.createFromParcel(parcel), DrawableResBackground.CREATOR.createFromParcel(parcel), (Background) parcel.readParcelable(BatteryMonitorConfiguration.class.getClassLoader()), (Background) parcel.readParcelable(BatteryMonitorConfiguration.class.getClassLoader()), DrawableResBackground.CREATOR.createFromParcel(parcel));
    }

    @Override
    public final BatteryMonitorConfiguration[] newArray(int size) {
        // Used by Parcel when reading arrays; the slots start out null.
        return new BatteryMonitorConfiguration[size];
    }
}
