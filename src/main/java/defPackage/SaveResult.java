package defPackage;

import android.content.Context;

import app.cache.ipc.RemotePrefs;
import app.prefs.keys.SaveCountKeys;

/**
 * Where a finished one-key save reports: it counts the save (one-key or charge, by flag) in the
 * "battery_save_file_name" store that ValdeZaHelper reads, then opens the suggestions page.
 */
public final class SaveResult {
    private SaveResult() {
    }

    public static void report(Context context, long saveTime, String fromSource, String flag) {
        String key = "Savepower".equals(flag) ? SaveCountKeys.getOneKeySaveCount() : SaveCountKeys.getChargeSaveCount();
        int count = RemotePrefs.getInt(context, "battery_save_file_name", key, 0);
        RemotePrefs.putInt(context, "battery_save_file_name", key, count + 1);
        SaveBatteryPreCompleteActivity.Companion.start(context, saveTime, fromSource, flag);
    }
}
