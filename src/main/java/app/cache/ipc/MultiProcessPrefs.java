/*
 * Opens a named SharedPreferences through the application context when there is one, otherwise
 * through the given context, with mode 4.
 */
package app.cache.ipc;

import android.content.Context;
import android.content.SharedPreferences;

public final class MultiProcessPrefs {

    public static final SharedPreferences get(Context context, String prefName) {
        Context ctx = context.getApplicationContext();
        if (ctx == null) {
            ctx = context;
        }
        return ctx.getSharedPreferences(prefName, 4);
    }
}
