/*
 * Static helpers that read device state from a Context: whether the current configuration is in
 * night mode, and whether location is switched on.
 */
package app.battery.util;

import android.content.Context;
import android.content.res.Configuration;
import android.location.LocationManager;

public class SystemStateUtils {

    /**
     * 判断系统是否处于深色模式
     * @param context 应用上下文
     * @return true 表示深色模式，false 表示浅色模式
     */
    public static boolean isDarkMode(Context context) {
        // uiMode packs the night bits together with other mode bits, so the mask isolates them
        // before the comparison.
        int currentNightMode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static final boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled("gps");
        boolean networkEnabled = locationManager.isProviderEnabled("network");
        // Either the gps or the network provider being enabled is enough to return true.
        return gpsEnabled || networkEnabled;
    }
}
