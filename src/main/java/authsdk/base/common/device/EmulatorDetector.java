package authsdk.base.common.device;

import android.os.Build;

/** Emulator check of the login SDK, from the build properties. */
public final class EmulatorDetector {
    public static boolean isEmulator() {
        String fp = String.valueOf(Build.FINGERPRINT), model = String.valueOf(Build.MODEL), hw = String.valueOf(Build.HARDWARE);
        return fp.startsWith("generic") || fp.contains("emulator") || model.contains("Emulator")
                || model.contains("Android SDK built for") || hw.equals("goldfish") || hw.equals("ranchu")
                || String.valueOf(Build.PRODUCT).startsWith("sdk");
    }
}
