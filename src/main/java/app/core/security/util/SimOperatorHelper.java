/*
 * Reads the SIM and network operator codes from the telephony service and keeps them in two static
 * fields. It also maps the first three characters of such a code to a value in a table built once
 * at class load. The lazy getters loadSimOperator and ensureNetworkOperator call loadOperators
 * only while their field still holds the empty string, and that call fills both fields at once.
 * The cached getters never query, so they return "" until some lazy getter or a direct
 * loadOperators call has run. The region methods pass the result of one getter to
 * mapPrefixToRegion, and hasOperatorPrefix combines loadSimOperator with isUnknownOperator.
 */
package app.core.security.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;


import java.util.HashMap;
import java.util.Locale;

/**
 * All members are static, so every caller in the process shares the two cached operator fields and
 * the lookup table.
 */
public class SimOperatorHelper {
    /**
     * Compared by hasOperatorPrefix against the start of the SIM operator code, with a
     * case-sensitive startsWith.
     */
    public static final String OPERATOR_PREFIX = StringDecoder.decode("");
    // "" means not queried yet; null means queried and found empty
    public static String simOperator = "";
    /**
     * Follows the same three-state rule as simOperator: "" before any query, null after a query
     * that returned nothing, otherwise the code as returned.
     */
    public static String networkOperator = "";
    // keyed by the first three characters of an operator code
    public static final HashMap<String, String> regionMap = new HashMap<>();

    static {
        // Each entry is decoded when the class loads. mapPrefixToRegion looks keys up with an
        // exact three-character string, so a key of any other length can never match. When two
        // entries decode to the same key, HashMap.put keeps only the value from the later line.
        regionMap.put(StringDecoder.decode("UFFG"), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode("UFFA"), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode("UFNG"), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode("UFVE"), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode("UFRE"), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode("UFRD"), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode("UFRN"), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode("UVRE"), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode("DAY="));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode("VFRE"), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        regionMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Returns the stored SIM code without touching the telephony service. Both the not-yet-queried
     * state ("") and the queried-empty state (null) come back as "", so callers cannot tell them
     * apart here.
     */
    public static String getCachedSimOperator() {
        if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        } else {
            return "";
        }
    }

    /**
     * Reports a SIM as present unless the telephony service states it is absent. Other states,
     * such as unknown or locked, also count as present.
     */
    public static boolean hasSimCard(final Context context) {
        // Starts as true so that any swallowed exception below still yields true.
        boolean ret = true;
        // Looks the service up by a decoded name. The result is cast without a null check before
        // the call below.
        final TelephonyManager mTm = (TelephonyManager) context.
                getSystemService(StringDecoder.decode(""));

        try {
            // Only SIM_STATE_ABSENT clears the flag. IllegalStateException and SecurityException
            // from getSimState are caught and ignored, leaving the default.
            if (mTm.getSimState() == TelephonyManager.SIM_STATE_ABSENT)
                ret = false;
        } catch (final IllegalStateException e) {
        } catch (final SecurityException se) {
        }
        // Example: getSimState returns SIM_STATE_READY, the flag stays true and true is returned.
        // If it returns SIM_STATE_ABSENT, the flag is false.
        return ret;
    }

    /**
     * Turns an operator code into a table value using only its first three characters. The context
     * parameter is not read.
     */
    public static String mapPrefixToRegion(final Context context, final String operatorPrefix) {
        // The length check keeps substring from throwing on codes shorter than three characters.
        // Such codes, like null or empty input, fall through to "".
        if (!TextUtils.isEmpty(operatorPrefix) && operatorPrefix.length() >= 3) {
            // Example: the code "12345" gives the key "123", and "12" is rejected by the check
            // above.
            final String prefix = operatorPrefix.substring(0, 3);
            // Returns null, not "", when the three-character key has no entry. Callers therefore
            // see null for an unknown key and "" for an unusable input.
            return regionMap.get(prefix);
        }

        // Returned for null, empty or too-short input.
        return "";
    }

    /**
     * Same result as loadSimOperator, so it may trigger a telephony query on first use.
     */
    public static String getSimOperator(final Context context) {
        return loadSimOperator(context);
    }

    /**
     * True only when a SIM operator code is known and starts with OPERATOR_PREFIX.
     */
    public static boolean hasOperatorPrefix(final Context context) {
        final String operatorValue = loadSimOperator(context);
        // Screens out null, empty and marked-unknown codes first, so startsWith is never called on
        // null.
        if (isUnknownOperator(operatorValue))
            return false;

        final String operatorRadioPrefix = operatorValue;
        // Example: if the loaded code is "12345" and the prefix were "12", the result is true. Any
        // code failing isUnknownOperator has already returned false above.
        return operatorRadioPrefix.startsWith(OPERATOR_PREFIX);
    }

    /**
     * Queries the telephony service once and stores both codes. Call it before the cached getters
     * if they must return data.
     */
    public static void loadOperators(final Context context) {

        // The service is obtained through ActivityLauncher with a decoded name. Only the result is
        // used here, and it is cast without a null check.
        final TelephonyManager telMgr = (TelephonyManager) ActivityLauncher.getSystemService(context,
                StringDecoder.decode(""));
        try {

            // The SIM code is assigned before the network code. If the second query throws, the
            // SIM field keeps its new value while the network field keeps its old one.
            simOperator = telMgr.getSimOperator();
            networkOperator = telMgr.getNetworkOperator();
            // An empty SIM code becomes null. loadSimOperator checks null first, so the empty
            // result is not queried again on later calls.
            if (TextUtils.isEmpty(simOperator))
                simOperator = null;

            // An empty network code becomes null for the same reason, and ensureNetworkOperator
            // then answers "" without a new query.
            if (TextUtils.isEmpty(networkOperator))
                networkOperator = null;
            else
                networkOperator.substring(0, 3);

        } catch (final Exception e) {
        }
    }

    /**
     * Treats null, the empty string and any code containing a decoded marker as unknown. The
     * marker test ignores case because the code is lowercased first.
     */
    public static boolean isUnknownOperator(final String operator) {
        if (operator == null)
            return true;

        if (operator.equals(""))
            return true;

        // Lowercasing with Locale.US keeps the comparison independent of the device language. The
        // decoded marker must itself be lowercase to match.
        if (operator.toLowerCase(Locale.US).contains(StringDecoder.decode("")))
            return true;

        return false;
    }

    /**
     * Uses only the stored SIM code and never queries. Before any load it passes "" to
     * mapPrefixToRegion and so returns "".
     */
    public static String getCachedSimRegion(final Context context) {
        return mapPrefixToRegion(context, getCachedSimOperator());
    }

    /**
     * May load both operator codes first, then maps the SIM code. It returns null when the loaded
     * code's prefix has no table entry.
     */
    public static String getSimRegion(final Context context) {
        return mapPrefixToRegion(context, getSimOperator(context));
    }

    /**
     * Uses only the stored network code and never queries. Before any load it returns "".
     */
    public static String getCachedNetworkRegion(final Context context) {
        return mapPrefixToRegion(context, getCachedNetworkOperator());
    }

    /**
     * Same result as ensureNetworkOperator, so it may trigger a telephony query on first use.
     */
    public static String getNetworkOperator(final Context context) {
        return ensureNetworkOperator(context);
    }

    /**
     * Returns the network code, loading both codes only while the field is still in its
     * not-yet-queried state.
     */
    public static String ensureNetworkOperator(final Context context) {
        // The null test must come before the emptiness test below, since TextUtils.isEmpty treats
        // null as empty. Reversing them would re-query on every call after an empty result.
        if (networkOperator == null) {
            return "";
        }
        // A non-empty value was stored by an earlier load and is returned as is.
        if (!TextUtils.isEmpty(networkOperator))
            return networkOperator;

        // The field still holds "", so this is the first query. If loadOperators swallows an
        // exception, the field may still be "" afterwards, and the next call queries again.
        loadOperators(context);
        // Can return null here when the query just found an empty code. Later calls return "" for
        // that same state.
        return networkOperator;
    }

    /**
     * Counterpart of getCachedSimOperator for the network code, with the same "" result for both
     * the unloaded and the empty state.
     */
    public static String getCachedNetworkOperator() {
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        } else {
            return "";
        }
    }

    /**
     * May load both codes first, then maps the network code through the table. A missing key
     * yields null.
     */
    public static String getNetworkRegion(final Context context) {
        return mapPrefixToRegion(context, getNetworkOperator(context));
    }

    /**
     * Returns the SIM code, loading both codes only while the field still holds the empty string.
     */
    public static String loadSimOperator(final Context context) {
        // Checked before isEmpty for the same reason as in ensureNetworkOperator: null marks a
        // finished query that found nothing.
        if (simOperator == null) {
            return "";
        }
        // A non-empty stored code skips the telephony query.
        if (!TextUtils.isEmpty(simOperator))
            return simOperator;

        // This is the first query. Afterwards the field holds the code, null if it was empty, or
        // still "" if an exception was swallowed.
        loadOperators(context);
        // Returns null, not "", on the call that discovers an empty SIM code. isUnknownOperator
        // treats both values as unknown.
        return simOperator;
    }
}
