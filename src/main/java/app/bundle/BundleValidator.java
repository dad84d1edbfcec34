/*
 * Checks parameter names and values and copies them into an output Bundle under a key with a type
 * suffix removed. Each name first goes through validateKey: an empty name is logged, and a name
 * over 60 characters throws ValidationException. A value check then picks a branch from the name's
 * decoded prefix or suffix and stores the value with the matching typed Bundle put. Strings over a
 * size limit are replaced by their first 50 characters, decoded markers and the original length.
 * Failures are logged through logViolation and returned as false, except the key-length check,
 * which throws.
 */
package app.bundle;

import static app.core.security.util.StringDecoder.decode;
import static sdk.analytics.internal.checks.ValueTypes.isBooleanValue;
import static sdk.analytics.internal.checks.ValueTypes.isFloatingValue;
import static sdk.analytics.internal.checks.ValueTypes.isIntegralValue;
import static sdk.analytics.internal.checks.ValueTypes.isStringList;
import static sdk.analytics.internal.checks.ValueTypes.isStringValue;
import static app.analytics.events.EventLogger.logViolation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.errors.ValidationException;

@SuppressLint("LongLogTag")
public class BundleValidator {

    /**
     * Runs validateEntry first, so the typed copy is already in out. A String over 1024 characters
     * is then overwritten with a shortened form: a 3000-character value becomes its first 50
     * characters, three decoded pieces and "3000".
     */
    public static boolean validateStringValue(String tag, String name, Object raw, Bundle out, Bundle in) {
        if (!validateEntry(tag, name, raw, out, in)) return false;

        if (raw instanceof String) {
            String value = (String) raw;
            int len = value.length();
            if (len > 1024) {
                logViolation(tag, name, decode(""), decode(""), decode(""));
                // The suffix is removed from the key only when the name ends with it, so the
                // shortened text lands on the same key validateEntry wrote.
                out.putString(name.endsWith(decode("")) ? name.substring(0, name.length() - decode("").length()) : name, value.substring(0, 50) + decode("") + decode("") + decode("") + len);
            }
        }

        return true;
    }

    /**
     * A name with the decoded prefix passes untouched. Otherwise the first matching decoded suffix
     * sets the expected type: the suffixed key is removed from out and the value is put again
     * under the stripped key. The branches are tried in order, and a name that matches none is
     * logged and rejected.
     */
    public static boolean validateSuffixed(String tag, int seq, String name, Object raw, Bundle out) {
        if (name.startsWith(decode(""))) {
            return true;
        } else if (name.endsWith(decode(""))) {
            if (isStringValue(raw)) {
                out.remove(name);
                out.putString(name.substring(0, name.length() - decode("").length()), (String) raw);
                return true;
            } else if (raw != null) {
                logViolation(tag, name, decode(""), decode(""), decode(""));
                return false;
            } else {
                out.remove(name);
                out.putString(name.substring(0, name.length() - decode("").length()), null);
                return true;
            }
        } else if (name.endsWith(decode(""))) {
            if (isIntegralValue(raw)) {
                out.remove(name);
                // Only Integer and Long are put, but the suffixed key has already been removed and
                // the method returns true either way.
                if (raw instanceof Integer) {
                    out.putInt(name.substring(0, name.length() - decode("").length()), (int) raw);
                } else if (raw instanceof Long) {
                    out.putLong(name.substring(0, name.length() - decode("").length()), (long) raw);
                }
                return true;
            } else {
                logViolation(tag, name, decode(""), decode(""), decode(""));
                return false;
            }
        } else if (name.endsWith(decode(""))) {
            if (isFloatingValue(raw)) {
                out.remove(name);
                // Double is tested before Float, and each goes to its own typed put under the
                // stripped key.
                if (raw instanceof Double) {
                    out.putDouble(name.substring(0, name.length() - decode("").length()), (double) raw);
                } else if (raw instanceof Float) {
                    out.putFloat(name.substring(0, name.length() - decode("").length()), (float) raw);
                }
                return true;
            } else {
                logViolation(tag, name, decode(""), decode(""), decode(""));
                return false;
            }
        } else if (name.endsWith(decode(""))) {
            if (isBooleanValue(raw)) {
                out.remove(name);
                out.putBoolean(name.substring(0, name.length() - decode("").length()), (boolean) raw);
                return true;
            } else {
                logViolation(tag, name, decode(""), decode(""), decode(""));
                return false;
            }
        }

        // Reached only when no prefix or suffix branch matched.
        logViolation(tag, name, decode(""), decode(""), decode(""));
        return false;
    }

    /**
     * Any Number subtype counts as scalar, and null does not, because instanceof is false for
     * null.
     */
    public static boolean isScalar(Object value) {
        if (value instanceof Number) return true;
        if (value instanceof String) return true;
        if (value instanceof Boolean) return true;
        return false;
    }

    /**
     * A null or empty name is logged with the caller's metric label and returns false. A name over
     * 60 characters throws instead, so callers get an exception rather than false. The raw value
     * is not examined here.
     */
    public static boolean validateKey(String tag, String name, Object raw, String metric) {
        if (TextUtils.isEmpty(name)) {
            logViolation(tag, name, decode(""), decode(""), metric);
            return false;
        }

        int len = name.length();
        if (len > 60) {
            throw new ValidationException(tag + decode("") + name + decode("") + "60" + decode("") + len);
        }

        return true;
    }

    /**
     * Accepts only null or scalar values, then applies the suffix rewrite. A String may hold up to
     * 10240 characters when big is true and 1024 otherwise, so a 5000-character value is kept
     * whole with big and shortened without it.
     */
    public static boolean validateSizedValue(String tag, int seq, String k, Object raw, Bundle out, boolean big) {
        if (raw != null && !isScalar(raw)) return false;
        if (!validateSuffixed(tag, seq, k, raw, out)) return false;

        if (raw instanceof String) {
            String value = (String) raw;
            int len = value.length();
            if (big) {
                if (len > 10240) {
                    logViolation(tag, k, decode(""), decode(""), decode(""));
                    // Overwrites the stripped-key copy that validateSuffixed stored with the
                    // shortened text.
                    out.putString(k.substring(0, k.length() - decode("").length()),
                            value.substring(0, 50) + decode("") + decode("") + decode("") + len);
                }
            } else {
                if (len > 1024) {
                    logViolation(tag, k, decode(""), decode(""), decode(""));
                    out.putString(k.substring(0, k.length() - decode("").length()),
                            value.substring(0, 50) + decode("") + decode("") + decode("") + len);
                }
            }
        }

        return true;
    }

    /**
     * Uses the same prefix and suffix dispatch as validateSuffixed, plus a list branch for names
     * ending in the list suffix. That branch reads its items from in rather than from raw.
     */
    public static boolean validateEntry(String tag, String name, Object raw, Bundle out, Bundle in) {
        if (name.startsWith(decode(""))) {
            return true;
        } else if (name.endsWith(decode(""))) {
            if (isStringValue(raw)) {
                out.remove(name);
                out.putString(name.substring(0, name.length() - decode("").length()), (String) raw);
                return true;
            } else if (raw != null) {
                logViolation(tag, name, decode(""), decode(""), decode(""));
                return false;
            } else {
                out.remove(name);
                out.putString(name.substring(0, name.length() - decode("").length()), null);
                return true;
            }
        } else if (name.endsWith(decode(""))) {
            if (isIntegralValue(raw)) {
                out.remove(name);
                if (raw instanceof Integer) {
                    out.putInt(name.substring(0, name.length() - decode("").length()), (int) raw);
                } else if (raw instanceof Long) {
                    out.putLong(name.substring(0, name.length() - decode("").length()), (long) raw);
                }
                return true;
            } else {
                logViolation(tag, name, decode(""), decode(""), decode(""));
                return false;
            }
        } else if (name.endsWith(decode(""))) {
            if (isFloatingValue(raw)) {
                out.remove(name);
                if (raw instanceof Double) {
                    out.putDouble(name.substring(0, name.length() - decode("").length()), (double) raw);
                } else if (raw instanceof Float) {
                    out.putFloat(name.substring(0, name.length() - decode("").length()), (float) raw);
                }
                return true;
            } else {
                logViolation(tag, name, decode(""), decode(""), decode(""));
                return false;
            }
        } else if (name.endsWith(decode(""))) {
            if (isBooleanValue(raw)) {
                out.remove(name);
                out.putBoolean(name.substring(0, name.length() - decode("").length()), (boolean) raw);
                return true;
            } else {
                logViolation(tag, name, decode(""), decode(""), decode(""));
                return false;
            }
        } else if (name.endsWith(decode("PRIV"))) {
            // List entries are checked one by one and stored as a JSON array string
            List<String> list = in.getStringArrayList(name);
            JSONArray arr = new JSONArray();
            // A missing list stores null under the stripped key whatever raw holds.
            if (list != null) {
                for (int i = 0, len1 = list.size(); i < len1; i++) {
                    String item = list.get(i);
                    // Null items are left out of the array, and validateListItem may replace an
                    // over-long element in the list itself.
                    if (validateListItem(tag, name, i, item, list)) {
                        arr.put(item);
                    }
                }

                // Items are checked before the type of raw, so item violations are logged even
                // when raw is then rejected.
                if (isStringList(raw)) {
                    out.remove(name);
                    out.putString(name.substring(0, name.length() - decode("PRIV").length()), arr.toString());
                    return true;
                } else if (raw != null) {
                    logViolation(tag, name, decode(""), decode(""), decode(""));
                    return false;
                } else {
                    out.remove(name);
                    out.putString(name.substring(0, name.length() - decode("PRIV").length()), null);
                    return true;
                }
            } else {
                out.remove(name);
                out.putString(name.substring(0, name.length() - decode("PRIV").length()), null);
                return true;
            }
        }

        // Reached only when no prefix, suffix or list branch matched.
        logViolation(tag, name, decode(""), decode(""), decode(""));
        return false;
    }

    /**
     * Because && short-circuits, the size and type checks run only after the name passes
     * validateKey.
     */
    public static boolean validateSizedEntry(String tag, int seq, String k, Object raw, Bundle out, boolean big) {
        return validateKey(tag, k, raw, decode("")) && validateSizedValue(tag, seq, k, raw, out, big);
    }

    public static boolean validateStringEntry(String tag, String name, Object raw, Bundle out, Bundle in) {
        // Same name-then-value order as validateSizedEntry, with the decoded metric label passed
        // to validateKey.
        return validateKey(tag, name, raw, decode("ERUVABAB")) && validateStringValue(tag, name, raw, out, in);
    }

    /**
     * Returns false only for a null item. An item over 1024 characters is replaced at index seq
     * with its first 50 characters, decoded markers and its length, and true is still returned.
     */
    public static boolean validateListItem(String tag, String name, int seq, String item, List<String> list) {
        if (item == null) {
            logViolation(tag, name, decode(""), decode(""), decode(""));
            return false;
        }

        int len = item.length();
        if (len > 1024) {
            logViolation(tag, name, decode(""), decode(""), decode(""));
            list.set(seq, item.substring(0, 50) + decode("") + decode("") + decode("") + len);
        }

        return true;
    }

}
