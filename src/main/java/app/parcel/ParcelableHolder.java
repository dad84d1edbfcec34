/*
 * Wraps a TimeWindowPolicy so it can travel in a Parcel. writeToParcel writes the policy with
 * writeParcelable, and the Parcel constructor reads it back using the policy's class loader, so
 * both sides handle the single field the same way. validate passes its three arguments unchanged
 * to the wrapped policy, and wrap is a static shorthand for the constructor.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.bundle.throttle.TimeWindowPolicy;

public class ParcelableHolder implements Parcelable {

    public TimeWindowPolicy validator;

    public ParcelableHolder(TimeWindowPolicy validator) {
        this.validator = validator;
    }

    public ParcelableHolder(Parcel in) {
        validator = (TimeWindowPolicy) in.readParcelable(TimeWindowPolicy.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(validator, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ParcelableHolder> CREATOR = new Creator<ParcelableHolder>() {
        @Override
        public ParcelableHolder createFromParcel(Parcel in) {
            return new ParcelableHolder(in);
        }

        @Override
        public ParcelableHolder[] newArray(int size) {
            return new ParcelableHolder[size];
        }
    };

    public boolean validate(long s, int p, int s1) {
        return validator.validate(s, p, s1);
    }

    public static ParcelableHolder wrap(TimeWindowPolicy validator) {
        return new ParcelableHolder(validator);
    }
}
