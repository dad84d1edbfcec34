package app.monitor.receiver;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.ArrayList;

import app.data.AppInfo;
import app.data.EntryStore;
import app.cache.size.PackageSizeUtil;
import analytics.core.ActionNames;
import analytics.core.AppInfoWrapper;
import analytics.core.DeviceProbe;
import analytics.core.EventType;
import analytics.core.TaskManager;
import app.pkgmon.PackageMonitor;
import app.binary.table.RecordTable2;
import com.google.flatbuffers.FlatBufferBuilder;
import app.monitor.MonitorSettings;

@SuppressLint("LongLogTag")
public class PackageChangeReceiver extends BroadcastReceiver {

    public PackageManager packageManager;
    public EntryStore store;

    public final ArrayList<AppInfo> records = new ArrayList<>(1);

    public PackageChangeReceiver(Context context) {
        packageManager = context.getPackageManager();
        store = TaskManager.getInstance().getStorage();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        final String packageName = intent.getData() != null ?
                intent.getData().getSchemeSpecificPart() : "";
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        AppInfo curRecord = null;
        try {
            final AppInfoWrapper.PackageInfo2 info = AppInfoWrapper.find(context, packageName);
            if (info != null) {
                curRecord = new AppInfo(packageManager, info);
            }
        } catch (Exception e) {
            // A failed lookup leaves curRecord null
        }
        // For every action except an add, the package must already be in the store, or the
        // broadcast is ignored. After a removal the lookup usually finds nothing, so the stored
        // record is used instead.
        if (!action.equals(ActionNames.PACKAGE_ADDED)) {
            final AppInfo stored = findRecord(packageName);
            if (stored == null) {
                return;
            }
            // Merge the stored extras into the newly queried info
            if (curRecord == null) {
                curRecord = stored;
            } else {
                curRecord.merge(stored.getExtras());
            }
        }
        if (curRecord == null) {
            return;
        }
        curRecord.setCacheSize(System.currentTimeMillis());

        // During an update the system also sends a removal and an add with EXTRA_REPLACING set.
        // Those two are skipped, so an update is written once, under PACKAGE_REPLACED.
        final boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);

        boolean accepted = false;
        // The list is shared across calls, so it is cleared before each use and after each batch.
        // The argument slot of insertBatch marks the change: first for added, second for replaced,
        // third for removed.
        records.clear();
        // One buffer per broadcast, filled by buildRecord and passed to update with the action's
        // code: 6 added, 8 replaced, 7 removed.
        FlatBufferBuilder writeBuf = new FlatBufferBuilder();
        if (ActionNames.PACKAGE_ADDED.equals(action)) {
            if (!replacing) {
                if (MonitorSettings.Prefs.isEnabled(context, "h_s_a_l")) {
                    records.add(curRecord);
                    store.insertBatch(records, null, null);
                    records.clear();
                }
                store.update(buildRecord(writeBuf, packageManager, curRecord), 6);
                accepted = true;
            }
        } else if (ActionNames.PACKAGE_REPLACED.equals(action)) {
            if (MonitorSettings.Prefs.isEnabled(context, "h_s_a_l")) {
                records.add(curRecord);
                store.insertBatch(null, records, null);
                records.clear();
            }
            store.update(buildRecord(writeBuf, packageManager, curRecord), 8);
            accepted = true;
        } else if (ActionNames.PACKAGE_REMOVED.equals(action) && !replacing) {
            if (MonitorSettings.Prefs.isEnabled(context, "h_s_a_l")) {
                records.add(curRecord);
                store.insertBatch(null, null, records);
                records.clear();
            }
            store.update(buildRecord(writeBuf, packageManager, curRecord), 7);
            accepted = true;
        }
        // The monitor task and event 512 fire only when one of the branches above wrote to the
        // store.
        if (accepted) {
            TaskManager.getInstance().runTask(PackageMonitor.class);
            TaskManager.getInstance().post(new EventType(512));
        }
    }

    // Looks up the stored record with the given package name
    public final AppInfo findRecord(String pkgName) {
        for (AppInfo ii : store.loadAll()) {
            final String name = ii.getPackageName();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            if (name.equals(pkgName)) {
                return ii;
            }
        }
        return null;
    }

    // Writes the record's fields into the given buffer
    public final FlatBufferBuilder buildRecord(FlatBufferBuilder writeBuf, PackageManager up, AppInfo ii) {

        final String pkgName = ii.getPackageName();
        final String label = ii.getLabel();
        final int uid = ii.getUid();
        final byte type = ii.getType();
        final String path = ii.getPath();
        final String dataPath = ii.getDataPath();
        final long totalSize = ii.getTotalSize();
        final long lastUpdateTime = ii.getLastUpdateTime();
        final long cacheSize = ii.getCacheSize();
        PackageSizeUtil.StatsObserver osi;
        long dataSize;
        long codeSize;
        // Sizes are queried only for type 0. Any other type, or a failed query, stores -1 for both
        // code size and data size.
        if (type == 0 && (osi = PackageSizeUtil.query(up, pkgName)) != null) {
            codeSize = osi.getCodeSize();
            dataSize = osi.getDataSize();
        } else {
            dataSize = -1;
            codeSize = -1;
        }

        final String extra = ii.getSource();
        // Each string is written into the buffer as an argument before build runs, so build
        // receives offsets that already exist.
        writeBuf.finish(RecordTable2.createRecord(writeBuf,
                DeviceProbe.writeString(writeBuf, pkgName),
                DeviceProbe.writeString(writeBuf, label),
                uid,
                type,
                DeviceProbe.writeString(writeBuf, path),
                DeviceProbe.writeString(writeBuf, dataPath),
                ii.getOrder(),
                codeSize,
                dataSize,
                totalSize,
                lastUpdateTime,
                DeviceProbe.writeString(writeBuf, extra),
                cacheSize
        ));
        return writeBuf;
    }
}
