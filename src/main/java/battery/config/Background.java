/*
 * Common parcelable type shared by the color, color-resource and drawable-resource settings that
 * the configurations hold.
 */
package battery.config;

import android.os.Parcelable;

public interface Background extends Parcelable {
}
