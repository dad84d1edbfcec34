package app.core.security.util;

import android.content.Context;

import app.base.net.SdkFacade;

/** The device id the full config mode reports with, read once at start. */
public final class DeviceInfo {
    public static volatile String deviceId;

    public static void init(Context context) {
        deviceId = SdkFacade.getDeviceId();
    }
}
