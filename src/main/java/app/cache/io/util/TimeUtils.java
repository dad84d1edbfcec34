package app.cache.io.util;

import android.content.Context;

/**
 * Time checker
 */
public class TimeUtils {

    // #note see if less than 30 mins have passed since the package of `context` was first installed
    public static boolean wasInstalledRecently(Context context) {
        // This is 0 when package info cannot be read, which makes the elapsed time huge and the
        // result false.
        long firstInstalledTime = PackageUtils.getFirstInstallTime(context);
        long currentTime = System.currentTimeMillis();
        // 30 * 60 * 1000 = 1,800,000 ms, which fits in an int.
        long thirtyMinutesInMillis = 30 * 60 * 1000; // 30 mins in ms

        return (currentTime - firstInstalledTime) < thirtyMinutesInMillis;
    }

    // #note check if the given duration is less than 1 min
    public static boolean isUnderOneMinute(long time) {
        return time < 60000L;
    }

    // #note check if the given duration is less than 5 mins
    public static boolean isUnderFiveMinutes(long timeStamp) {
        // 5 * 60000 = 300,000 ms; exactly 300,000 returns false.
        return timeStamp < 5 * 60000;
    }
}
