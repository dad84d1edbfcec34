package app.core.security.util;

import app.base.net.SdkFacade;

/** The device facts the id code asks for: the SDK's device id, and whether ids may be read (privacy agreed). */
public final class DeviceEnvironment {
    public static String getDeviceId() {
        return SdkFacade.getDeviceId();
    }

    public static boolean isAllowed() {
        return SdkFacade.hasPermission();
    }

    /** An emulator build: the user-agent code then answers a fixed agent instead of the WebView's. */
    public static boolean isSuspiciousDevice() {
        String fp = android.os.Build.FINGERPRINT;
        return fp != null && (fp.startsWith("generic") || fp.contains("emulator"));
    }
}
