/*
 * Four overloads named a form two read/write pairs that encrypt and decrypt with
 * BatteryInfo.getKey(). The Context pair stores one encrypted entry per key in a named store
 * through Call. The String-only pair reads a JSON object per name through AppContext.getProperty
 * and writes it back with System.setProperty; there, each key maps to its encrypted value. Both
 * String-only methods lock on a.class, so a read cannot interleave with a write's
 * read-modify-write. Every exception is swallowed: reads then return null and writes do nothing.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app2.AppContext.ApplicationLifecycleListener.BatteryInfo.text.StringChecks;
import app2.AppContext.ApplicationLifecycleListener.BatteryInfo.digest.BatteryInfo;
import app2.AppContext.ApplicationLifecycleListener.BatteryInfo.store.AppContext;
import app2.AppContext.ApplicationLifecycleListener.BatteryInfo.store.Call;
import app2.AppContext.ApplicationLifecycleListener.BatteryInfo.store.StorageState;

/**
 * Reads and writes encrypted values kept in shared preferences or in system properties.
 */
public class a {
    /**
     * Returns the decrypted entry, or null when the context is null, name or key is empty, nothing
     * non-empty is stored, or reading or decrypting throws.
     */
    public static String a(Context context, String name, String key) {
        String value = null;
        if (context != null && !StringChecks.isEmpty(name) && !StringChecks.isEmpty(key)) {
            try {
                String stored = Call.readValue(context, name, key, "");
                if(!StringChecks.isEmpty(stored))
                    return BatteryInfo.decrypt(BatteryInfo.getKey(), stored);
            } catch (Throwable th) {
            }
        }
        return value;
    }

    /**
     * Parses the property as JSON and decrypts the value under key. For example, {"k":"<cipher>"}
     * with key "k" yields decrypt(cipher). A missing key makes getString throw JSONException,
     * which becomes null.
     */
    public static String a(String name, String key) {
        synchronized(a.class){
        if (!StringChecks.isEmpty(name) && !StringChecks.isEmpty(key)) {
            try {
                String property =AppContext.getProperty(name);
                if (!StringChecks.isEmpty(property)) {

                    String string = (new JSONObject(property)).getString(key);
                    if (!StringChecks.isEmpty(string)) {
                        return BatteryInfo.decrypt(BatteryInfo.getKey(), string);
                    }
                }
                return null;
            } catch (Throwable th) {
                return null;
            }
        } else {
            return null;
        }
        }
    }

    /**
     * Writes only the given key under name. A null context, an empty name or key, and any
     * encryption or write failure all end silently.
     */
    public static void a(Context context, String name, String key, String value) {
        if (!StringChecks.isEmpty(name) && !StringChecks.isEmpty(key)) {
            if (context != null) {
                try {
                    String encrypt = BatteryInfo.encrypt(BatteryInfo.getKey(), value);
                    Map<String, String> values = new HashMap<>();
                    values.put(key, encrypt);
                    Call.writeValues(context, name, values);
                } catch (Throwable th) {
                }
            }
        }
    }

    /**
     * Does a read-modify-write: other keys already stored under name survive. For example,
     * {"a":"x"} plus key "b" becomes {"a":"x","b":"<encrypted value>"}. An unparsable existing
     * value is replaced by an empty object, so its keys are dropped.
     */
    public static void a(String name, String key, String value) {
        synchronized(a.class){
        if (!StringChecks.isEmpty(name) && !StringChecks.isEmpty(key)) {
            try {
                String property = AppContext.getProperty(name);
                JSONObject jsonObject = new JSONObject();
                if (StringChecks.isNotEmpty(property)) {
                    try {
                        jsonObject = new JSONObject(property);
                    } catch (Exception e) {
                        jsonObject = new JSONObject();
                    }
                }
                jsonObject.put(key, BatteryInfo.encrypt(BatteryInfo.getKey(), value));
                jsonObject.toString();
                try {
                    // A failure here is caught on its own so that the external-storage cleanup
                    // below still runs.
                    System.setProperty(name, jsonObject.toString());
                } catch (Throwable th) {
                }
                if (StorageState.isStorageAvailable()) {
                    // The path is relative to the external storage root, e.g. name "cfg" gives
                    // ".SystemConfig/cfg".
                    String path = ".SystemConfig" + File.separator + name;
                    try {
                        if (StorageState.isStorageAvailable()) {
                            File file = new File(Environment.getExternalStorageDirectory(), path);
                            // Only a regular file is removed; a directory at that path is left
                            // alone.
                            if (file.exists() && file.isFile()) {
                                file.delete();
                            }
                        }
                    } catch (Exception exception) {
                    }
                }
            } catch (Throwable th) {
            }
        }
    }
    }
}
