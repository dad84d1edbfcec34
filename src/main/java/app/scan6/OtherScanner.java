/*
 * Finds files in external MediaStore that share a byte size with another file and reports each one
 * as a duplicate candidate. A background thread first queries the sizes above 204800 that occur
 * more than once. It then queries every file with one of those sizes and passes each row to
 * onScanning after building an entry from the cursor. The closing onResult carries a null result,
 * so entries reach the caller only through onScanning. checkScanType sets the volatile cancelled
 * flag, which both loops poll between rows, and scan resets it at start.
 */
package app.scan6;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import app.cache2.ScanEntry;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ServiceLocator2;
import app.clean.junk.AppContext;
import app.clean.model.ScanType;
import app.scan.api.ResultFactory;
import app.scan.engine.MediaScanner;

public final class OtherScanner implements MediaScanner {
    public static final OtherScanner INSTANCE = new OtherScanner();
    /**
     * This flag is written by checkScanType and read on the worker thread; volatile makes the
     * change visible between rows.
     */
    public static volatile boolean cancelled = false;

    @Override
    public void scan(final ScanType scanType, final ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = AppContext.context();
        // Without a context the scan returns with no callback at all.
        if (context == null) return;
        final Context ctx = context;
        // The flag is reset before the thread starts, so a cancel left over from an earlier run
        // does not stop this one.
        cancelled = false;
        ThreadsKt.thread(true, false, null, "scan-other", -1, new kotlin.jvm.functions.Function0<Unit>() {
            @Override
            public Unit invoke() {
                SystemClock.elapsedRealtime();
                String[] projection = {"_size"};
                Uri contentUri = MediaStore.Files.getContentUri("external");
                ArrayList duplicateSize = new ArrayList();
                Cursor cursor = null;
                try {
                    // API 30 and later pass the size filter, GROUP BY _size and HAVING count(1) >
                    // 1 as query-argument keys, so each row holds one size shared by two or more
                    // files.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Bundle queryArgs = new Bundle();
                        queryArgs.putString("android:query-arg-sql-selection", "_size> ?");
                        queryArgs.putStringArray("android:query-arg-sql-selection-args", new String[]{"204800"});
                        queryArgs.putString("android:query-arg-sql-sort-order", "_id");
                        queryArgs.putString("android:query-arg-sql-group-by", "_size");
                        queryArgs.putString("android:query-arg-sql-having", "count(1)> 1");
                        cursor = ctx.getContentResolver().query(contentUri, projection, queryArgs, null);
                    } else {
                        // Older releases pack the same size filter, grouping and having clause
                        // into the selection string itself.
                        cursor = ctx.getContentResolver().query(
                                contentUri, projection,
                                "_size>204800) group by (_size) having (count(1)> 1", null, "_id");
                    }
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // A missing _size column still records a size of zero for that row.
                            int index = cursor.getColumnIndex("_size");
                            long size = 0L;
                            if (index >= 0) {
                                size = cursor.getLong(index);
                            }
                            duplicateSize.add(size);
                        } while (cursor.moveToNext() && !cancelled);
                    }
                } catch (Exception unused) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable unused) {
                        }
                    }
                }
                // No shared size, or a first query that threw, ends with onResult and a null
                // result.
                if (duplicateSize.size() <= 0) {
                    callback.onResult(scanType, JunkCategory.DUPLICATE, null, null);
                    return Unit.INSTANCE;
                }
                // Cancellation here returns without calling onResult.
                if (cancelled) return Unit.INSTANCE;
                String[] projection2 = new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
                StringBuilder sizeBuilder = new StringBuilder();
                // Each size is followed by a comma, and the last comma is then cut off: sizes
                // 300000 and 512000 give " _size in(300000,512000) ". The list is non-empty here,
                // so the substring end is never negative.
                for (Object obj : duplicateSize) {
                    sizeBuilder.append(((Number) obj).longValue()).append(",");
                }
                String sizes = sizeBuilder.toString();
                String selection = " _size in(" + sizes.substring(0, sizes.length() - 1) + ") ";
                String sortOrder = "_id";
                try {
                    cursor = ctx.getContentResolver().query(contentUri, projection2, selection, null, sortOrder);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            int dataIndex = cursor.getColumnIndex("_data");
                            String path = "";
                            if (dataIndex >= 0) {
                                path = cursor.getString(dataIndex);
                                if (path == null) path = "";
                                Intrinsics.checkNotNullExpressionValue(path, "cursor.getString(dataIndex)");
                            }
                            String str = path;
                            // Inside a do-while, continue jumps to the loop condition, so an empty
                            // path skips the row but still advances the cursor and checks
                            // cancellation.
                            if (TextUtils.isEmpty(str)) continue;
                            ResultFactory factory = (ResultFactory) ServiceLocator2.cacheFileLoader.getValue();
                            // Rows for which the factory returns null are skipped; the others
                            // report their type, path and size, with the bundle left to its
                            // default.
                            ScanEntry item = factory.createFromCursor(cursor, str, JunkCategory.DUPLICATE);
                            if (item != null) {
                                int type = item.type;
                                String path2 = item.filePath;
                                long size2 = item.size;
                                ScanCallbacks.onScanning$default(callback, scanType,
                                        JunkCategory.DUPLICATE,
                                        type, path2, size2, null, 32, null);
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
                // This is reached after a finished, cancelled or failed second query alike, each
                // time with a null result.
                callback.onResult(scanType, JunkCategory.DUPLICATE, null, null);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void checkScanType(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Either loop stops after its current row, and a cancel between the two queries ends the
        // run without onResult.
        cancelled = true;
    }
}
