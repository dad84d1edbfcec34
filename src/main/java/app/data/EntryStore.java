package app.data;

import android.os.Bundle;
import android.util.Base64;

import com.google.flatbuffers.FlatBufferBuilder;

import java.util.ArrayList;
import java.util.List;

import app.monitor.StatsTracker;

/**
 * The installed-app list: the apps the package broadcasts added, replaced or removed, and each
 * change's record sent to the report server (kind 5) with its change code (6 added, 8 replaced, 7 removed).
 */
public final class EntryStore {
    private final List<AppInfo> entries = new ArrayList<>();

    public synchronized List<AppInfo> loadAll() {
        return new ArrayList<>(entries);
    }

    public synchronized void insertBatch(List<AppInfo> added, List<AppInfo> replaced, List<AppInfo> removed) {
        for (List<AppInfo> list : new List[]{added, replaced, removed}) {
            if (list == null) {
                continue;
            }
            for (AppInfo info : list) {
                remove(info.getPackageName());
                if (list != removed) {
                    entries.add(info);
                }
            }
        }
    }

    private void remove(String packageName) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            if (packageName != null && packageName.equals(entries.get(i).getPackageName())) {
                entries.remove(i);
            }
        }
    }

    /** Sends the finished record (a RecordTable2 table, base64) as an "app_change" event. */
    public void update(FlatBufferBuilder record, int code) {
        StatsTracker tracker = StatsTracker.getInstance();
        if (tracker == null) {
            return;
        }
        Bundle params = new Bundle();
        params.putString("record", Base64.encodeToString(record.sizedByteArray(), Base64.NO_WRAP));
        params.putInt("code", code);
        tracker.recordEvent("app_change", code, params, 0, 0, System.currentTimeMillis(), false, false, "app", "list");
    }
}
