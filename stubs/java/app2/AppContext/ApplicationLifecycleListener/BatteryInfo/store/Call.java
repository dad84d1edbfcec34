package app2.AppContext.ApplicationLifecycleListener.BatteryInfo.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Stand-in for internals of the Alipay security SDK (bundled in com.alipay.sdk:alipaysdk-android, not
 * on this machine), renamed in the tree: values kept in named shared preferences.
 */
public final class Call {
    public static String readValue(Context context, String name, String key, String def) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void writeValues(Context context, String name, Map<String, String> values) {
        SharedPreferences.Editor e = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> v : values.entrySet()) {
            e.putString(v.getKey(), v.getValue());
        }
        e.apply();
    }
}
