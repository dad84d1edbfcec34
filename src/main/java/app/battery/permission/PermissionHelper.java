package app.battery.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Core of the permission library: the rules by permission name, the grant check, and the request
 * that asks for each missing permission in turn (runtime dialog or the rule's settings screen) and
 * then reports to the handler.
 */
public final class PermissionHelper {

    /** Location in the background ("allow all the time"). */
    public static final String BACKGROUND_KEY = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
    /** Drawing over other apps (the floating guide needs it). */
    public static final String SYSTEM_MANAGER_KEY = Manifest.permission.SYSTEM_ALERT_WINDOW;
    /** Exemption from battery optimisation. */
    public static final String POWER_MANAGER_KEY = Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS;

    private static final Map<String, PermissionRule> RULES = new HashMap<>();

    /** Bring the app back by itself once the permission is granted on the settings screen. */
    private static volatile boolean autoClose;
    /** Show a short tip with the steps when a settings screen is opened. */
    private static volatile boolean showTips = true;

    private PermissionHelper() {
    }

    public static void setAutoClose(boolean value) {
        autoClose = value;
    }

    public static boolean isAutoClose() {
        return autoClose;
    }

    public static void setShowTips(boolean value) {
        showTips = value;
    }

    public static boolean isShowTips() {
        return showTips;
    }

    public static void putRule(String name, PermissionRule rule) {
        synchronized (RULES) {
            RULES.put(name, rule);
        }
    }

    public static PermissionRule getRule(String name) {
        synchronized (RULES) {
            return RULES.get(name);
        }
    }

    /**
     * The screen the overlay (system-manager) rule opened last, or null.
     */
    public static JumpTarget getJumpTarget() {
        PermissionRule rule = getRule(SYSTEM_MANAGER_KEY);
        return rule == null ? null : rule.target;
    }

    /**
     * Through the permission's rule; a permission without a rule is checked as a runtime
     * permission.
     */
    public static boolean isGranted(Context context, String name) {
        PermissionRule rule = getRule(name);
        if (rule != null) {
            return rule.check(context, name);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when every named permission is granted.
     */
    public static boolean check(Context context, String... names) {
        if (names == null) {
            return true;
        }
        for (String name : names) {
            if (!isGranted(context, name)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions of the list that are not granted yet. When all are granted already
     * the handler hears apply(true) at once; otherwise PermissionRequestActivity asks for each and
     * reports apply(allGranted, denied...) at the end, with process(activity, name) each time it
     * opens a settings screen for a permission.
     */
    public static void request(Context context, DelegatingHandler handler, ArrayList<String> list) {
        ArrayList<String> missing = new ArrayList<>();
        for (String name : list) {
            if (!isGranted(context, name) && !missing.contains(name)) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            handler.apply(true);
            return;
        }
        PermissionRequestActivity.start(context, handler, missing);
    }
}
