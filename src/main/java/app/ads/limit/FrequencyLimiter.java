/*
 * Decides whether an ad for a given app may be shown, using per-app counters and timestamps kept
 * in RemotePrefs under the "nox" prefix. shouldShow sends full-screen ads to checkSandboxLimit,
 * which checks only a time interval, and other ads to checkNormalLimit, which checks a maximum
 * show count and then an interval. The limits are read from InstallReceiver's config on every
 * call. Callers record a show with recordLastShowTime and incrementShowCount. Native ads keep
 * their own timestamp, which isAfterGap checks against a separate gap.
 */
package app.ads.limit;

import android.content.Context;
import android.text.TextUtils;

import java.util.Arrays;

import app.install2.InstallReceiver;

import app.cache.ipc.RemotePrefs;
import app.info.model.AppInfo;

public class FrequencyLimiter {

    /**
     * Returns 0 when no count has been stored for this app yet.
     */
    public static int getShowCount(Context context, AppInfo appInfo) {
        String prefKey = Keys.buildCountKey(appInfo); int value = RemotePrefs.getInt(context, Keys.basePrefix, prefKey, 0); return value;
    }

    /**
     * The class lock stops two threads from both reading the same count and losing one of the
     * increments.
     */
    public static synchronized void incrementShowCount(Context context, AppInfo appInfo) {
        int count = getShowCount(context, appInfo);
        String prefKey = Keys.buildCountKey(appInfo); RemotePrefs.putInt(context, Keys.basePrefix, prefKey, count + 1);
    }

    public static long getNativeLastShowTime(Context context, AppInfo appInfo) {
        // Returns -1 when no native show has been recorded.
        String prefKey = Keys.buildNativeLastShowKey(appInfo); return RemotePrefs.getLong(context, Keys.basePrefix, prefKey, -1L);
    }

    public static boolean shouldShow(Context context, AppInfo appInfo) {
        if (appInfo.isFullScreenAd()) {
            return checkSandboxLimit(context, appInfo);
        } else {
            return checkNormalLimit(context, appInfo);
        }
    }

    /**
     * Repeats the ad-type test so that a direct call with a full-screen ad returns false instead
     * of applying the normal limits.
     */
    public static boolean checkNormalLimit(Context context, AppInfo appInfo) {

        if (appInfo.isFullScreenAd()) {
            return false;
        }
        int showCount = getShowCount(context, appInfo);
        // For example, with a max count of 3 and 3 recorded shows, the ad is refused before any
        // time check.
        if (showCount >= InstallReceiver.getInstance().getConfig().getMaxCount()) {
            return false;
        }

        long lastShow = getLastShowTime(context, appInfo);
        // The stored default of -1 means no show has been recorded, so the first show is allowed.
        if (lastShow <= 0) {

            return true;
        }

        long interval = InstallReceiver.getInstance().getConfig().getInterval();
        // For example, with an interval of 60000 ms and a last show 100000 ms ago, diff >=
        // interval and the ad is allowed.
        long diff = System.currentTimeMillis() - lastShow;
        // a negative difference means the clock was set back
        return diff < 0 || diff >= interval;
    }

    /**
     * The show count is not consulted here; only the sandbox interval limits full-screen ads.
     */
    public static boolean checkSandboxLimit(Context context, AppInfo appInfo) {

        if (!appInfo.isFullScreenAd()) {
            return false;
        }

        long lastShow = getLastShowTime(context, appInfo);
        if (lastShow <= 0) {

            return true;
        }

        long interval = InstallReceiver.getInstance().getConfig().getSandboxInterval();
        long diff = System.currentTimeMillis() - lastShow;
        // a negative difference means the clock was set back
        return diff < 0 || diff >= interval;
    }

    /**
     * The key depends on the ad type, so full-screen and normal ads keep separate last-show times.
     */
    public static long getLastShowTime(Context context, AppInfo appInfo) {
        String prefKey = Keys.buildLastShowKey(appInfo); return RemotePrefs.getLong(context, Keys.basePrefix, prefKey, -1L);
    }

    public static void recordLastShowTime(Context context, AppInfo appInfo) {
        String prefKey = Keys.buildLastShowKey(appInfo); RemotePrefs.putLongLegacy(context, Keys.basePrefix, prefKey, System.currentTimeMillis());
    }

    public static void recordNativeLastShowTime(Context context, AppInfo appInfo) {
        String prefKey = Keys.buildNativeLastShowKey(appInfo); RemotePrefs.putLongLegacy(context, Keys.basePrefix, prefKey, System.currentTimeMillis());
    }

    public static boolean isAfterGap(Context context, AppInfo appInfo) {
        long lastShow = getNativeLastShowTime(context, appInfo);
        long now = System.currentTimeMillis();
        long gap = InstallReceiver.getInstance().getConfig().getGap();
        // When no native time is stored, lastShow is -1, so the difference is now + 1 and exceeds
        // any gap shorter than the current epoch time.
        return now - lastShow >= gap;
    }

    // Preference keys, built from a prefix, the ad's user id and its package name.
    public static class Keys {
        public static String basePrefix = "nox";
        public static String countPrefix = "T_C_N_S";

        public static String dailyPrefix = "T_S_D";
        public static String fullDailyPrefix = "T_S_F_D";
        public static String nativePrefix = "T_S_N";

        /**
         * For example, a full-screen ad with userId u1 and package com.example gives the key
         * T_S_F_D_u1_com.example.
         */
        public static String buildLastShowKey(AppInfo appInfo) {
            String key;
            if (appInfo.isFullScreenAd()) {
                key = TextUtils.join("_", Arrays.asList(fullDailyPrefix,
                        appInfo.userId, appInfo.packageName));
            } else {
                key = TextUtils.join("_", Arrays.asList(dailyPrefix,
                        appInfo.userId, appInfo.packageName));
            }
            return key;
        }

        public static String buildCountKey(AppInfo appInfo) {
            String key;
            key = TextUtils.join("_", Arrays.asList(countPrefix, appInfo.userId,
                    appInfo.packageName));
            return key;
        }

        public static String buildNativeLastShowKey(AppInfo appInfo) {
            return TextUtils.join("_", Arrays.asList(nativePrefix, appInfo.userId,
                    appInfo.packageName));
        }
    }
}
