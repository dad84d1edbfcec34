/*
 * Classifies the device's current connection into small byte codes, builds and caches a user-agent
 * string, and gathers Wi-Fi and network-interface details. getNetworkClass checks for an active
 * network, then Wi-Fi, then falls back to a mobile generation from mapNetworkType. For LTE,
 * mapNetworkType asks refineNetworkType whether the service-state text marks the connection as 5G.
 * The user agent lives in a volatile static field: getUserAgent fills it at once from a system
 * property, and a background thread later overwrites it through setUserAgent. Interface details
 * are collected into a static list that later calls return as is once it is non-empty.
 */
package app.base.net.ntp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.core.security.util.ActivityLauncher;
import app.core.security.util.ReflectionHelper;
import app.core.security.util.DeviceEnvironment;
import app.core.security.util.AdbSettings;
import app.core.security.util.StringDecoder;
import app.base.net.SdkFacade;
import app.launch2.LaunchGateway;

public class NetworkUtils {
    /**
     * Shared agent string; volatile so the double-checked read in getUserAgent and the background
     * thread's write through setUserAgent are seen across threads.
     */
    public static volatile String userAgent;

    static {
        NetworkUtils.userAgent = null;
    }

    /**
     * Cache filled by getNetworkInterfaceInfos and returned by reference, so a caller that changes
     * the returned list changes the cache.
     */
    public static ArrayList<NetworkInterfaceInfo> interfaceInfos;

    static {
        NetworkUtils.interfaceInfos = new ArrayList<>();
    }

    /**
     * Returns -1 with no active network, 9 on Wi-Fi, otherwise a generation from 2 to 5, -2 for an
     * unlisted type, or 0 when the service or active info is missing. Example on API 30 over LTE
     * with Wi-Fi off: getNetworkSubtype reads subtype 13, and mapNetworkType gives 4, or 5 if
     * refineNetworkType returns 20.
     */
    public static byte getNetworkClass(final Context ctx) {
        if (!NetworkUtils.isNetworkConnected(ctx)) {
            return (byte) (-1);
        }
        if (NetworkUtils.isWifiConnected(ctx)) {
            return (byte) 9;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return NetworkUtils.getNetworkSubtype(ctx);
        }
        return NetworkUtils.getNetworkType(ctx);
    }

    /**
     * Off Wi-Fi this returns the generation from TelephonyManager, without the API-29 subtype path
     * used by getNetworkClass; on Wi-Fi it returns 8 when the address matches isLocalIpv4Address,
     * else 9.
     */
    public static byte getNetworkCode(final Context ctx, final InetAddress inetAddress) {
        if (!NetworkUtils.isWifiConnected(ctx)) {
            return NetworkUtils.getNetworkType(ctx);
        }
        if (NetworkUtils.isLocalIpv4Address(ctx, inetAddress)) {
            return (byte) 8;
        }
        return (byte) 9;
    }

    /**
     * Reports whether TelephonyManager considers the current network roaming.
     */
    public static boolean isRoaming(final Context ctx) {
        return ((TelephonyManager) ActivityLauncher.getSystemService(ctx, StringDecoder.decode(""))).isNetworkRoaming();
    }

    public static byte mapNetworkType(final Context ctx, final int networkType) {
        // Maps a telephony network type to its generation (2 to 5), -2 if unknown
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 16:
                return (byte) 2; // 2G

            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
                return (byte) 3; // 3G

            case 13:
                // LTE counts as 5G when the service state reports it
                final int newType = NetworkUtils.refineNetworkType(ctx, 13);
                // refineNetworkType returns 20 only on API 29+, with the permission granted and a
                // matching service-state string; otherwise it hands 13 back, giving 4.
                if (newType == 20) {
                    return (byte) 5;
                }
                return (byte) 4; // 4G
            case 19:
                return (byte) 4; // 4G
            case 20:
                return (byte) 5; // 5G
        }
        // Any type not listed above, including 0, ends up here.
        return -2;
    }

    /**
     * Reads the legacy per-type NetworkInfo for TYPE_WIFI; the lookup sits in the try, so a null
     * manager or any exception leaves the result false.
     */
    public static boolean isWifiConnected(final Context ctx) {
        final ConnectivityManager systemService = (ConnectivityManager) ActivityLauncher.getSystemService(ctx, StringDecoder.decode(""));
        boolean wifiConnect = false;
        NetworkInfo wifiNetwork = null;
        try {
            wifiNetwork = systemService.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception exception) {
        }
        if (wifiNetwork != null) {
            wifiConnect = wifiNetwork.isConnected();
        }
        return wifiConnect;
    }

    /**
     * Only delegates to escapeNonPrintable; the background thread in getUserAgent runs the WebView
     * agent through it.
     */
    public static String sanitizeUserAgent(final String userAgent) {
        return escapeNonPrintable(userAgent);
    }

    /**
     * Looks only at the system default proxy host; an empty or null host gives false.
     */
    public static boolean isProxySet() {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    public static String escapeNonPrintable(final String originalString) {

        final StringBuffer resultString = new StringBuffer();
        final int stringLength = originalString.length();
        for (int i = 0; i < stringLength; i++) {

            final char aCharacter = originalString.charAt(i);
            if (aCharacter <= '\u001F' || aCharacter >= '\u007F') {

                resultString.append(String.format(StringDecoder.decode(""), Integer.valueOf(aCharacter)));
            } else {
                resultString.append(aCharacter);
            }
        }
        return resultString.toString();
    }

    /**
     * typeName is only consulted below API 21. On 23+ only the active network is checked for
     * cellular transport.
     */
    public static boolean isMobileNetwork(final Context ctx, final String typeName) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) ActivityLauncher.getSystemService(ctx, StringDecoder.decode(""));
        boolean result;
        if (Build.VERSION.SDK_INT >= 23) {

            final Network activeNetwork = connectivityManager.getActiveNetwork();
            result = false;
            if (activeNetwork != null) {
                final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                if (networkCapabilities != null) {

                    result = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and 22 each connected network with capabilities overwrites result, so
                // the last such network in the array decides, and an earlier cellular match can be
                // replaced by false.
                final Network[] allNetworks = connectivityManager.getAllNetworks();
                boolean b = false;
                // b is never set to true, so a null or empty network array yields false.
                if (allNetworks != null && allNetworks.length > 0) {
                    result = false;
                    for (int length = allNetworks.length, i = 0; i < length; ++i) {
                        final Network network = allNetworks[i];
                        final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                        if (networkInfo != null && networkInfo.isConnected()) {
                            final NetworkCapabilities networkCapabilities2 = connectivityManager.getNetworkCapabilities(network);
                            if (networkCapabilities2 != null) {
                                result = networkCapabilities2.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                            }
                        }
                    }
                } else {
                    result = b;
                }
            } else {
                String s2 = typeName;
                // With no type name given and the permission granted, the active network's type
                // name is used instead; it is then tested against a decoded prefix.
                if (TextUtils.isEmpty((CharSequence) s2)) {
                    final ConnectivityManager systemService = (ConnectivityManager) ctx.getSystemService(StringDecoder.decode(""));
                    if (AdbSettings.checkSelfPermission(ctx, StringDecoder.decode("")) == 0) {
                        final NetworkInfo activeNetworkInfo = systemService.getActiveNetworkInfo();
                        if (activeNetworkInfo != null) {
                            s2 = activeNetworkInfo.getTypeName();
                        }
                    }
                }
                result = false;
                if (!TextUtils.isEmpty((CharSequence) s2)) {

                    result = s2.startsWith(StringDecoder.decode(""));
                }
            }
        }
        return result;
    }

    /**
     * Returns 0 when the service lookup gives null; otherwise the generation of
     * TelephonyManager.getNetworkType via mapNetworkType.
     */
    public static byte getNetworkType(final Context ctx) {
        final TelephonyManager telephonyManager = (TelephonyManager) ActivityLauncher.getSystemService(ctx, StringDecoder.decode(""));
        byte b;
        if (telephonyManager != null) {

            b = NetworkUtils.mapNetworkType(ctx, telephonyManager.getNetworkType());
        } else {
            b = 0;
        }
        return b;
    }

    /**
     * Double-checked locking ensures one caller sets the field and starts the thread; since the
     * field is non-null afterwards, later calls neither lock nor start another thread. Callers get
     * the system-property agent until the thread finishes and replaces it.
     */
    public static String getUserAgent(final Context ctx) {
        if (NetworkUtils.userAgent == null) {

            synchronized (NetworkUtils.class) {

                if (NetworkUtils.userAgent == null) {

                    // Use the system agent right away and replace it with the WebView agent in the background
                    final String property = System.getProperty(StringDecoder.decode(""));
                    NetworkUtils.userAgent = escapeNonPrintable(TextUtils.isEmpty((CharSequence) property) ? "" : property);
                    new Thread() {
                        @Override
                        public void run() {
                            String property = null;
                            // WebSettings.getDefaultUserAgent needs API 17; below that, or when it
                            // throws, the system property is used instead.
                            if (Build.VERSION.SDK_INT >= 17) {
                                try {
                                    property = WebSettings.getDefaultUserAgent(ctx);
                                } catch (Exception e) {
                                    property = System.getProperty(StringDecoder.decode(""));
                                }
                            } else {
                                property = System.getProperty(StringDecoder.decode(""));
                            }
                            NetworkUtils.setUserAgent(sanitizeUserAgent(property));
                        }
                    }.start();
                }
            }
        }
        return NetworkUtils.userAgent;
    }

    public static String resolveUserAgent(final Context ctx) {
        String s = null;
        // When DeviceEnvironment flags the device, a fixed decoded string is returned instead of
        // the cached agent, and it is swapped for another when Build.BRAND equals either of two
        // decoded names, ignoring case.
        if (!DeviceEnvironment.isSuspiciousDevice()) {

            s = NetworkUtils.getUserAgent(ctx);
        } else {
            s = StringDecoder.decode("");
            if (StringDecoder.decode("").equalsIgnoreCase(Build.BRAND) || StringDecoder.decode("").equalsIgnoreCase(Build.BRAND)) {

                s = StringDecoder.decode("");
            }
        }
        return s;
    }

    /**
     * Reads the subtype of the active network from ConnectivityManager instead of
     * TelephonyManager; 0 when the manager or the active info is missing.
     */
    public static byte getNetworkSubtype(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
        byte mapNetworkType = 0;
        if (connectivityManager != null) {
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                mapNetworkType = mapNetworkType(context, activeNetworkInfo.getSubtype());
            }
        }
        return mapNetworkType;
    }

    /**
     * Starts from a decoded default that is kept when the permission is not granted or when
     * anything below throws.
     */
    public static String getWifiIdentifier(final Context ctx) {
        String s = StringDecoder.decode("");
        if (AdbSettings.checkSelfPermission(ctx, StringDecoder.decode("")) == 0) {
            // When both SdkFacade and LaunchGateway report ready, another decoded value is
            // returned and Wi-Fi is not queried.
            if (SdkFacade.isReady() && LaunchGateway.isReady()) {

                s = StringDecoder.decode("");
            } else {
                try {
                    final WifiManager wifiManager = (WifiManager) ActivityLauncher.getSystemService(ctx, StringDecoder.decode(""));
                    if (wifiManager != null) {
                        final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                        if (connectionInfo != null) {
                            final String ssid = connectionInfo.getSSID();
                            final String bssid = connectionInfo.getBSSID();
                            // SSID and BSSID are joined with a decoded separator; a null part is
                            // appended by StringBuilder as the text "null".
                            final StringBuilder sb = new StringBuilder();
                            sb.append(ssid);
                            sb.append(StringDecoder.decode(""));
                            sb.append(bssid);
                            s = sb.toString();
                        }
                    }
                } catch (Throwable t) {
                }
            }
        }
        return s;
    }

    public static boolean isMobileConnected(final Context context) {
        // Passing null makes the pre-21 path of isMobileNetwork fall back to the active network's
        // type name.
        return isMobileNetwork(context, null);
    }

    /**
     * True whenever active network info exists, as isConnected is not checked; any throwable,
     * including a null manager, gives false.
     */
    public static boolean isNetworkConnected(final Context context) {
        boolean b = false;
        try {
            if (((ConnectivityManager) ActivityLauncher.getSystemService(context, StringDecoder.decode(""))).getActiveNetworkInfo() != null) {
                b = true;
            }
        } catch (Throwable t) {
        }
        return b;
    }

    /**
     * Returns its argument so the background thread can store and pass on the value in one call.
     */
    public static String setUserAgent(final String userAgent) {
        NetworkUtils.userAgent = userAgent;
        return userAgent;
    }

    /**
     * Returns 20 or the given type unchanged; it needs API 29 and a granted permission, and any
     * throwable leaves the input as it was.
     */
    @SuppressLint("MissingPermission")
    public static int refineNetworkType(final Context ctx, int overrideNetworkType) {
        if (Build.VERSION.SDK_INT >= 29 && ctx.checkSelfPermission(StringDecoder.decode("")) == 0) {

            try {
                final TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(""));
                final int subscriptionId = getDataSubscriptionId();
                ServiceState serviceState = null;
                // A -1 subscription uses the default service state; otherwise the per-subscription
                // state is fetched by reflection, directly for apps targeting 28 or lower and
                // through ReflectionHelper for newer targets.
                if (subscriptionId == -1) {

                    if (telephonyManager != null) {
                        serviceState = telephonyManager.getServiceState();
                    }
                } else {
                    if (ctx.getApplicationInfo().targetSdkVersion <= 28) {

                        final Method declaredMethod = TelephonyManager.class.getDeclaredMethod(StringDecoder.decode(""), Integer.TYPE);
                        declaredMethod.setAccessible(true);
                        serviceState = (ServiceState) declaredMethod.invoke(telephonyManager, subscriptionId);
                    } else {
                        final Object invokeMethod = ReflectionHelper.invokeMethod(telephonyManager, StringDecoder.decode(""), StringDecoder.decode(""), new Class[]{Integer.TYPE}, subscriptionId);
                        if (invokeMethod instanceof ServiceState) {
                            serviceState = (ServiceState) invokeMethod;
                        }
                    }
                    // If the reflective lookup gave nothing, the default service state is used so
                    // a missing hidden method still allows a result.
                    if (serviceState == null && telephonyManager != null) {
                        serviceState = telephonyManager.getServiceState();
                    }
                }
                // The whole ServiceState.toString() text is scanned, not typed getters.
                if (serviceState != null && isServiceStateLimited(serviceState.toString())) {

                    overrideNetworkType = 20;
                }
            } catch (Throwable t) {
            }
        }
        return overrideNetworkType;
    }

    /**
     * True when the text contains either of two decoded markers; null or empty text gives false.
     */
    public static boolean isServiceStateLimited(final String s) {
        boolean b;
        if (!TextUtils.isEmpty((CharSequence) s)) {
            b = (s.contains(StringDecoder.decode("")) || s.contains(StringDecoder.decode("")));
        } else {
            b = false;
        }
        return b;
    }

    public static int getDataSubscriptionId() {
        int defaultDataSubscriptionId;
        if (Build.VERSION.SDK_INT >= 24) {

            // Below API 24 the value stays -1, which refineNetworkType treats as having no data
            // subscription.
            defaultDataSubscriptionId = SubscriptionManager.getDefaultDataSubscriptionId();
        } else {
            defaultDataSubscriptionId = -1;
        }
        return defaultDataSubscriptionId;
    }

    public static boolean isLocalIpv4Address(final Context context, final InetAddress inetAddress) {
        boolean b = false;
        final boolean b2 = false;
        // instanceof fails for null and IPv6 addresses, so both give false; IPv4 addresses are
        // compared in dotted form against two decoded prefixes.
        if (inetAddress instanceof Inet4Address) {
            final String substring = ((Inet4Address) inetAddress).getHostAddress();
            b = b2;
            if (substring.startsWith(StringDecoder.decode("")) || substring.startsWith(StringDecoder.decode(""))) {

                b = true;
            }
        }
        return b;
    }

    public static ArrayList<NetworkInterfaceInfo> getNetworkInterfaceInfos() {
        // Only a non-empty cache short-circuits, so when no interface matched, every call scans
        // again.
        if (!NetworkUtils.interfaceInfos.isEmpty()) {
            return NetworkUtils.interfaceInfos;
        }
        try {
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            final HashSet<String> set = new HashSet<String>(7);
            set.add(StringDecoder.decode(""));
            set.add(StringDecoder.decode(""));
            set.add(StringDecoder.decode(""));
            set.add(StringDecoder.decode(""));
            set.add(StringDecoder.decode(""));
            while (networkInterfaces.hasMoreElements()) {
                final NetworkInterface networkInterface = networkInterfaces.nextElement();
                final String displayName = networkInterface.getDisplayName();
                if (!TextUtils.isEmpty((CharSequence) displayName)) {

                    final String lowerCase = displayName.toLowerCase();
                    // Only interfaces whose lowercased display name is in the five-name set and
                    // that report a hardware address are recorded.
                    if (set.contains(lowerCase)) {

                        final byte[] hardwareAddress = networkInterface.getHardwareAddress();
                        if (hardwareAddress != null) {

                            final NetworkInterfaceInfo e = new NetworkInterfaceInfo();
                            e.name = lowerCase;
                            e.hardwareAddress = hardwareAddress;
                            e.up = networkInterface.isUp();
                            NetworkUtils.interfaceInfos.add(e);
                        }
                    }
                }
            }
            return NetworkUtils.interfaceInfos;
        } catch (SocketException ex) {
            // A SocketException returns whatever entries were added before it was thrown.
            return NetworkUtils.interfaceInfos;
        }
    }

    /**
     * name holds the lowercased display name and up holds the interface state at scan time, not a
     * live value.
     */
    public static class NetworkInterfaceInfo {
        public byte[] hardwareAddress;
        public String name;
        public boolean up;

        @Override
        public String toString() {
            // Returns Object's default class-and-hash text, so none of the fields appear in logs.
            String superString = super.toString();
            return superString;
        }
    }
}
