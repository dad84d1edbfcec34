package app.account.sync;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.account.model.AccountRecord;

/** The stored account (one record, prefs "account_store"). */
public final class AccountRepository {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("account_store", Context.MODE_PRIVATE);
    }

    public static AccountRecord queryFirst(Context context) {
        try {
            return AccountRecord.fromJson(new JSONObject(prefs(context).getString("account", "")));
        } catch (Exception e) {
            return null;
        }
    }

    /** The stored account when it is the session's (any stored account when the session names none). */
    public static AccountRecord queryByKeys(Context context, String appKey, String sessionKey, int flags) {
        AccountRecord record = queryFirst(context);
        if (record == null || sessionKey == null || sessionKey.equals(record.accountKey)) {
            return record;
        }
        return null;
    }

    public static void store(Context context, String json, boolean replace) {
        if (replace || !prefs(context).contains("account")) {
            prefs(context).edit().putString("account", json).apply();
        }
    }

    /** Removes the stored account; key, when given, must be the stored account's. */
    public static void clear(Context context, String key) {
        AccountRecord current = queryFirst(context);
        if (key == null || (current != null && key.equals(current.accountKey))) {
            prefs(context).edit().remove("account").apply();
        }
    }
}
