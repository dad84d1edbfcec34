package app.data.store.sql.util;

import android.text.TextUtils;

import app.account.model.AccountRecord;

/** Reads the signing values of a stored account: access token, device id, account key. */
public final class ProviderResultParser {
    public static boolean isValid(AccountRecord record) {
        return record != null && !TextUtils.isEmpty(record.accountKey);
    }

    public static String getPrimaryValue(AccountRecord record) {
        return record == null ? null : record.accessToken;
    }

    public static String getSecondaryValue(AccountRecord record) {
        return record == null ? null : record.deviceId;
    }

    public static String getTertiaryValue(AccountRecord record) {
        return record == null ? null : record.accountKey;
    }
}
