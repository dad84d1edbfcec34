package app.account.model;

import android.content.Context;

import org.json.JSONObject;

import app.account.sync.AccountRepository;

/** The signed-in account: its key (user id), access token and device id. */
public final class AccountRecord {
    public String accountKey;
    public String accessToken;
    public String deviceId;

    /** From the account server's answer; null when it names no account. */
    public static AccountRecord fromJson(JSONObject json) {
        if (json == null || json.optString("account_key").isEmpty()) {
            return null;
        }
        AccountRecord record = new AccountRecord();
        record.accountKey = json.optString("account_key");
        record.accessToken = json.optString("access_token");
        record.deviceId = json.optString("device_id");
        return record;
    }

    JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("account_key", accountKey).put("access_token", accessToken).put("device_id", deviceId);
        } catch (Exception ignored) {
        }
        return json;
    }

    /** Stores this record as the current account; replace drops any other stored one first. */
    public void save(Context context, boolean replace) {
        AccountRepository.store(context, toJson().toString(), replace);
    }

    public void persist(Context context, boolean replace) {
        save(context, replace);
    }
}
