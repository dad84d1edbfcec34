package app.cache5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import app.cache.task.base.NetworkBroadcastHub;
import app.cache.task.base.Source;
import app.net.parse.ResponseParser;
import app.net.cipher.ApiRequest;
import app.proto.TableReader;
import okio.BufferedSource;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("LongLogTag")
public final class ReportLoader extends ResponseParser {
    @Override
    public final void readHeader(final BufferedSource input) throws IOException {
        // The leading short is read and discarded, so the body parse starts after it.
        input.readShort();
    }

    public final Source.Kind kind;

    /**
     * Taken from elapsedRealtime when the loader is built, and passed to every FileCacheRecord
     * made from this response.
     */
    public final long startTime;

    @Override
    public final Object parseBuffer(ByteBuffer buffer) {
        final ConfigTable configTable = ConfigTable.parse(buffer);
        configTable.getName();
        short code = configTable.getErrorCode();
        short interval = configTable.getInterval();
        int flags = configTable.getFlags();
        int recordCount = configTable.getRecordCount();
        int sectionCount = configTable.getSectionCount();
        long l = configTable.getServerTime();
        // This exits before any store, event or broadcast happens.
        if (code != 0) {
            return -1;
        } else {
            final Bundle bundle = new Bundle();
            // The interval is in minutes and is stored as milliseconds, widened to long first; 15
            // becomes 900000.
            bundle.putLong("bfsit", (long) interval * 60 * 1000);
            bundle.putInt("bfdc", flags);
            PrefStore.putBundle(getContext(), bundle);
            final ArrayList<FileCacheRecord> arrayList2 = new ArrayList<>();
            List<FileCacheRecord> records = CacheStore.loadRecords();
            // A null result counts as no known records, so every incoming record is treated as
            // new.
            if (records != null) {
                arrayList2.addAll(records);
            }
            final ArrayList<FileCacheRecord> arrayList3 = new ArrayList<>();
            final ArrayList<FileCacheRecord> arrayList4 = new ArrayList<>();
            for (int j2 = 0; j2 < recordCount; ++j2) {
                final FileCacheRecord record = new FileCacheRecord(configTable.get(j2), startTime);
                // look for an already known record with the same name and id
                FileCacheRecord match = null;
                // A record matches only on both name and id. The matched known record is removed
                // from the working copy, so a second incoming record with the same pair counts as
                // new.
                final Iterator<FileCacheRecord> iterator = arrayList2.iterator();
                while (iterator.hasNext()) {
                    final FileCacheRecord it = iterator.next();
                    if (Intrinsics.areEqual(it.fileName, record.fileName)
                            && Intrinsics.areEqual(it.md5, record.md5)) {
                        match = it;
                        break;
                    }
                }
                if (match != null) {
                    arrayList2.remove(match);
                } else {
                    arrayList3.add(record);
                    final Bundle bundle2 = new Bundle();
                    bundle2.putString("action_s", "BFU");
                    bundle2.putString("source_s", EventLogger.sourceFlag(this.kind));
                    bundle2.putString("name_s", record.fileName);
                    bundle2.putString("id_s", record.md5);
                    bundle2.putLong("publish_time_l", record.updatedAt);
                    long l2 = 0;
                    // A publish time of 0 logs a cost of 0 instead of the server time minus zero.
                    if (record.updatedAt != 0) {
                        l2 = l - record.updatedAt;
                    }
                    bundle2.putLong("receive_time_cost_l", l2);
                    EventLogger.log(bundle2, false);
                    arrayList4.add(record);
                }
            }
            // arrayList3 and arrayList4 always hold the same new records. One is saved and the
            // other is loaded.
            CacheStore.saveRecords(arrayList3);
            CacheLoader.load(arrayList4, true);
            final ApiRequest step = getParser();
            final CacheStep cacheStep = step instanceof CacheStep ? (CacheStep) step : null;
            final ArrayList<ModuleRecord> arrayList5 = new ArrayList<>();
            final ArrayList<CacheRecord> arrayList = new ArrayList<>();
            final long currentTimeMillis = System.currentTimeMillis();
            final StringBuilder sb = new StringBuilder();
            int n = 0;
            for (int n2 = 0; n2 < sectionCount; ++n2) {
                final RootTable section = configTable.getSection(n2);
                final int count = section.getCount();
                final ModuleRecord moduleRecord = new ModuleRecord(section);
                final String moduleName = moduleRecord.getName();
                final String moduleRecordKey = moduleRecord.getIds();
                Object value;
                // Without a CacheStep, or when its value is null, keys are compared against
                // Boolean.FALSE.
                if (cacheStep == null || (value = cacheStep.value) == null) {
                    value = Boolean.FALSE;
                }
                // True when the module key differs from the step value. Only then are the
                // section's items collected for tracking.
                boolean areEqual = !Intrinsics.areEqual(moduleRecordKey, value);
                arrayList5.add(moduleRecord);
                int i22;
                // The '|' goes only between entries, giving "id=key|id=key".
                if (sb.length() > 0) {
                    i22 = 1;
                } else {
                    i22 = 0;
                }
                if (i22 != 0) {
                    sb.append('|');
                }
                sb.append(ModuleRecord.getTableName()).append('=').append(moduleRecord.getIds());
                // n totals the items across all sections and is logged as number_l.
                n += count;
                for (int k = 0; k < count; k++) {
                    final TableReader tableReader = section.getTable(k);
                    final CacheRecord cacheRecord = new CacheRecord(tableReader, moduleName, currentTimeMillis);
                    if (areEqual) {
                        arrayList.add(cacheRecord);
                    }
                    // Every item is reported, whether or not it was collected.
                    EventLogger.reportAu(this.kind, l, moduleRecord, cacheRecord);
                }
            }
            final String str = sb.toString();
            final Bundle bundle4 = new Bundle();
            bundle4.putString("action_s", "BAR");
            bundle4.putString("source_s", EventLogger.sourceFlag(this.kind));
            if (str != null) {
                bundle4.putString("name_s", str);
            }
            bundle4.putInt("count_l", sectionCount);
            bundle4.putInt("number_l", n);
            EventLogger.log(bundle4, true);
            // Modules are stored and flushed before tracking and record updates. The broadcast
            // reuses the timestamp given to each CacheRecord.
            CacheStore.saveModules(arrayList5);
            CacheStore.deleteMetaRows();
            EventTracker.track(arrayList);
            CacheStore.updateRecords(arrayList);
            // The experiments the server answers replace the running ones (begin/finish events).
            if (configTable.getExperiments() != null) BatteryState.loadEntries(configTable.getExperiments());
            NetworkBroadcastHub.notifyCache(getContext(), currentTimeMillis);
            // Counts only records not already known, including same-pair repeats.
            return arrayList3.size();
        }
    }

    public ReportLoader(Context context, Source.Kind kind) {
        super(context);
        this.kind = kind;
        startTime = SystemClock.elapsedRealtime();
    }
}
