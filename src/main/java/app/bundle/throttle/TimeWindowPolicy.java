package app.bundle.throttle;

import android.os.Parcelable;

/** A parcelable rule that says whether an action may run now (time, count, limit); carried by app/parcel/ParcelableHolder. */
public interface TimeWindowPolicy extends Parcelable {
    boolean validate(long s, int p, int s1);
}
