package app.battery.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import app.base.net.SdkFacade;

/**
 * Device facts the permission guide words its steps and places its window by.
 */
public final class PhoneUtils {

    private PhoneUtils() {
    }

    private static String manufacturer() {
        return Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
    }

    /**
     * A vendor ROM with its own permission manager (MIUI, EMUI/MagicOS, ColorOS, Funtouch/OriginOS,
     * Flyme, OxygenOS, realme UI).
     */
    public static boolean isVendorRom() {
        String m = manufacturer();
        return m.contains("xiaomi") || m.contains("huawei") || m.contains("honor") || m.contains("oppo")
                || m.contains("vivo") || m.contains("meizu") || m.contains("oneplus") || m.contains("realme");
    }

    /**
     * A ROM from before runtime permissions (below Android 6), where the overlay is granted at
     * install.
     */
    public static boolean isLegacyRom() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isVivo() {
        return manufacturer().contains("vivo");
    }

    /**
     * Whether the device can place calls, so that its phone permission is shown as "phone calls".
     */
    public static boolean isCallPhone() {
        try {
            TelephonyManager tm = (TelephonyManager) SdkFacade.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean hasCallPermission() {
        return ContextCompat.checkSelfPermission(SdkFacade.getContext(), Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasSimCard() {
        try {
            TelephonyManager tm = (TelephonyManager) SdkFacade.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
        } catch (Exception e) {
            return false;
        }
    }
}
