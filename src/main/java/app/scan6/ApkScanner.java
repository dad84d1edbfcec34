/*
 * Finds .apk files through MediaStore on a background thread and reports them through
 * ScanCallbacks. The result is cached under key 101, so a later scan whose cached result still has
 * items answers at once without querying. One static volatile flag is shared by every caller and
 * the worker thread: checkScanType sets it, scan clears it just before starting a job, and the job
 * reads it between rows and again before it caches and reports.
 */
package app.scan6;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;

import app.cache2.ScanEntry;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.scan.engine.MediaScanner;
import app.clean.junk.model.CleanBundles;
import app.clean.junk.AppContext;
import app.clean.model.ScanType;
import app.cleaner.scan.ServiceLocator2;
import app.scan.api.ResultFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ApkScanner implements MediaScanner {
    /**
     * Volatile so that the worker thread's loop sees a set made by checkScanType from another
     * thread; it is cleared only in scan, just before a new job starts.
     */
    public static volatile boolean cancelled;
    public final static ApkScanner INSTANCE = new ApkScanner();

    @Override
    public void checkScanType(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // The scanType argument is not consulted, so any call cancels whatever APK job is running.
        cancelled = true;
    }

    @Override
    public void scan(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Reuse a cached APK result when it still holds items
        TypedScanResult cached = ScanResultCache.INSTANCE.get(101);
        // The cached path returns before cancelled is reset, and it passes buildCacheArgs(true) as
        // extras, where a fresh scan passes null; an empty cached result falls through to a new
        // query.
        if (cached != null) {
            if (!cached.items.isEmpty()) {
                callback.onResult(scanType, JunkCategory.APK, cached, CleanBundles.Companion.buildCacheArgs(true));
                return;
            }
        }

        // Cleared before the thread starts so that a cancel left over from an earlier scan does
        // not stop this job on its first row.
        cancelled = false;
        // Starts the thread at once as a non-daemon thread with no context class loader, named
        // "scan-apk", with priority -1 so the priority is left as is.
        ThreadsKt.thread(true, false, null, "scan-apk", -1, new ApkScanJob(callback, scanType));
    }

    /**
     * Lists the .apk files MediaStore knows, turns each row into an entry through the APK entry
     * factory (reporting it with onScanning), then caches the result under 101 and reports it. A
     * checkScanType during the walk stops it, and nothing is reported.
     */
    static final class ApkScanJob implements Function0<Unit> {
        final ScanCallbacks callback;
        final ScanType scanType;

        ApkScanJob(ScanCallbacks callback, ScanType scanType) {
            this.callback = callback;
            this.scanType = scanType;
        }

        @Override
        public Unit invoke() {
            // A null context skips the query but still reaches the reporting step, so an empty
            // result with total 0 and count 0 is cached and reported.
            Context context = AppContext.context();
            ArrayList<ScanEntry> items = new ArrayList<>();
            if (context != null) {
                ResultFactory factory = ServiceLocator2.getApkEntryFactory();
                String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified"};
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                            projection, "_data LIKE ?", new String[]{"%.apk"}, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int dataIndex = cursor.getColumnIndex("_data");
                        do {
                            // A missing _data column gives a null path; continue in a do-while
                            // jumps to the loop condition, so the row is skipped but the cursor
                            // still advances and cancelled is still checked.
                            String path = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
                            if (TextUtils.isEmpty(path)) {
                                continue;
                            }
                            // Rows for which the factory returns null are dropped without an
                            // onScanning call.
                            ScanEntry entry = factory.createFromCursor(cursor, path, JunkCategory.APK);
                            if (entry != null) {
                                items.add(entry);
                                // Mask 32 is bit 5, which makes the sixth parameter, the extras
                                // Bundle, take its default.
                                ScanCallbacks.onScanning$default(callback, scanType, JunkCategory.APK, entry.type, entry.filePath, entry.size, null, 32, null);
                            }
                        } while (cursor.moveToNext() && !cancelled);
                    }
                } catch (Exception ignored) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            }
            // A cancelled job neither caches nor reports, so the callback gets no onResult for
            // that scan.
            if (cancelled) {
                return Unit.INSTANCE;
            }
            TypedScanResult result = new TypedScanResult(101);
            result.setItems(items);
            // For example, entries of 1200 and 800 bytes give total 2000 and count 2.
            long total = 0L;
            for (ScanEntry entry : items) {
                total += entry.size;
            }
            result.total = total;
            result.count = items.size();
            // Caching comes before onResult, so a scan started from inside the callback already
            // finds this result if it has items.
            ScanResultCache.put(101, result);
            callback.onResult(scanType, JunkCategory.APK, result, null);
            return Unit.INSTANCE;
        }
    }
}
