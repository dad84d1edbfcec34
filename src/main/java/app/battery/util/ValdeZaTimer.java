/*
 * Chooses the delay before the next check, lengthening short delays at most once per 24 hours and
 * keeping its timestamp and flag in RemotePrefs under "battery_save_file_name". getNextCheckDelay
 * reads the last saved time, resets the flag, and, once a day has passed or nothing is saved, may
 * raise the delay using randomBetween.
 */
package app.battery.util;

import android.content.Context;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import app.cache.ipc.RemotePrefs;

import app.prefs.keys.SaveCountKeys;

public final class ValdeZaTimer {
    public static final ValdeZaTimer INSTANCE = new ValdeZaTimer();

    public final long getNextCheckDelay(long defaultDelay, int hour, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        long lastSaveTime = RemotePrefs.getLong(context, "battery_save_file_name",
                "KEY_SAVE_TIME_VALUE", -1L);
        long elapsed = System.currentTimeMillis() - lastSaveTime;
        String oneKeySaveKey = SaveCountKeys.getOneKeySaveTimeDefault();
        // Reset on every call, before the 24-hour check, so the flag ends true only when this call
        // raised the delay.
        RemotePrefs.putBoolean(context, "battery_save_file_name", oneKeySaveKey, false);
        // 24 小时内已记录过时间时保持原延迟
        if (lastSaveTime != -1L && elapsed <= 24 * 60 * 60 * 1000L) {
            return defaultDelay;
        }
        // Hours 11 to 20 inclusive. Example: hour 14 with a 5-minute delay becomes 10–20 minutes
        // and sets the flag; a 15-minute delay is kept.
        boolean isNoonTime = 11 <= hour && hour <= 20;
        if (isNoonTime) {
            if (defaultDelay < 10 * 60 * 1000L) {
                RemotePrefs.putBoolean(context, "battery_save_file_name",
                        SaveCountKeys.getOneKeySaveTimeDefault(), true);
                defaultDelay = randomBetween(10, 20) * 60 * 1000L;
            }
        } else if (defaultDelay < 30 * 60 * 1000L) {
            RemotePrefs.putBoolean(context, "battery_save_file_name",
                    SaveCountKeys.getOneKeySaveTimeDefault(), true);
            defaultDelay = randomBetween(30, 50) * 60 * 1000L;
        }
        // Written whenever the 24-hour window had passed, even if the delay was kept, so the next
        // raise waits another day.
        RemotePrefs.putLong(context, "battery_save_file_name",
                "KEY_SAVE_TIME_VALUE", System.currentTimeMillis());
        return defaultDelay;
    }

    public final int randomBetween(int min, int max) {
        if (min == max) return min;

        // 确保min <= max
        int actualMin = Math.min(min, max);
        int actualMax = Math.max(min, max);

        // The bound is the range size plus one so both ends are reachable: 10 and 20 give 10 plus
        // 0 to 10.
        return actualMin + new Random().nextInt(actualMax - actualMin + 1);
    }
}
