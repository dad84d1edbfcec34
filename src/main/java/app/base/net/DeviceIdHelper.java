/*
 * Builds a map of device details: one value reflecting the flag FlagProvider reads, and one
 * persistent device id taken from PrefsStore. The id is a hash of a random UUID. It is created
 * again whenever the flag differs from the value stored on the previous call, or when no id is
 * stored, and is saved back only in those cases.
 */
package app.base.net;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

import app.core.security.util.DigestStrings;
import app.core.security.util.FlagProvider;
import app.ads.util.PrefsStore;
import app.core.security.util.StringDecoder;

public class DeviceIdHelper {

    public static HashMap<String, String> buildDeviceIdMap(Context context) {
        HashMap<String, String> map = new HashMap<>();
        boolean hasPermission = FlagProvider.readFlag(context);
        map.put(StringDecoder.decode(""),
                StringDecoder.decode(hasPermission ? "" : ""));
        // The flag as stored on an earlier call. It defaults to false, so a first run with the
        // flag set takes the regeneration branch.
        boolean cachedPhonePermission = PrefsStore.getBoolean(context,
                StringDecoder.decode(""), false);
        String key = StringDecoder.decode("");
        String cachedDeviceId = PrefsStore.getString(context, key, null);
        boolean needAutoSave = false;
        // A changed flag invalidates the stored id.
        if (cachedPhonePermission != hasPermission) {
            needAutoSave = true;
            cachedDeviceId = createDeviceId();
            PrefsStore.putBoolean(context, StringDecoder.decode(""), hasPermission);
        }
        // Covers a first run with the flag unset: the branch above is skipped, so a missing or
        // empty id is created here.
        if (TextUtils.isEmpty(cachedDeviceId)) {
            needAutoSave = true;
            cachedDeviceId = createDeviceId();
        }
        // A single write even when both branches ran, so the id in the map always matches the
        // stored one.
        if (needAutoSave) {
            PrefsStore.putString(context, StringDecoder.decode(""), cachedDeviceId);
        }

        map.put(StringDecoder.decode(""), cachedDeviceId);
        return map;
    }

    /**
     * Each call gives a new, unrelated value; only the copy stored in PrefsStore stays the same
     * across calls.
     */
    public static String createDeviceId() {
        String uuid = UUID.randomUUID().toString();
        return DigestStrings.hashString(uuid);
    }
}
