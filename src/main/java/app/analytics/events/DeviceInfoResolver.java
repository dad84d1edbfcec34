package app.analytics.events;

import android.text.TextUtils;

import app.constants.DeviceInfoProvider;

/** Reads the store and version values of a provider; an empty store name falls back to the store. */
public final class DeviceInfoResolver {
    public static String resolveStoreName(DeviceInfoProvider info) {
        String name = info.getStoreName();
        return TextUtils.isEmpty(name) ? info.getStore() : name;
    }

    public static String resolveStore(DeviceInfoProvider info) {
        return info.getStore();
    }

    public static String resolveVersionName(DeviceInfoProvider info) {
        return info.getVersionName();
    }
}
