/*
 * Finds gallery thumbnail files by querying MediaStore's image thumbnail table on a "scan-more"
 * thread. Every existing file whose path contains /dcim/.thumbnails is folded into one aggregate
 * ScanEntry, which is reported as a MORE result of type 104. A static volatile flag is set by
 * checkScanType, cleared by scan and read between rows. Unlike the APK scan, nothing is cached,
 * and a cancel only ends the walk early: the partial result is still sent to onResult.
 */
package app.scan6;

import android.content.Context;
import android.database.Cursor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import app.cache2.ScanEntry;
import app.cache2.StorageVolumes;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.scan.engine.MediaScanner;
import app.scan5.ScanHelperKt;
import app.clean.junk.AppContext;
import app.clean.model.ScanType;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.concurrent.ThreadsKt;
import kotlin.text.StringsKt;

public final class MoreScanner implements MediaScanner {
    /**
     * Volatile so that the worker's loop sees a cancel made from another thread.
     */
    public static volatile boolean cancelled;
    public final static MoreScanner INSTANCE = new MoreScanner();

    @Override
    public void checkScanType(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        // Any scanType cancels the running walk.
        cancelled = true;
    }

    @Override
    public void scan(ScanType scanType, ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");

        final Context context = AppContext.context();
        // Without a context no job is queued, and the callback never gets onResult.
        if (context == null) {
            return;
        }

        // Read on the caller's thread, so the elapsed time also covers thread startup.
        final long start = SystemClock.elapsedRealtime();
        MoreScanner.cancelled = false;

        ThreadsKt.thread(true, false, null, "scan-more", -1, () -> {
            // Only whether this list is empty is used; the query below is not limited to these
            // volumes.
            ArrayList<?> paths = (ArrayList<?>) StorageVolumes.INSTANCE.getVolumePaths(context);
            // With an empty volume list the query is skipped, and onResult is again never
            // called.
            if (!paths.isEmpty()) {
                ArrayList<ScanEntry> list = new ArrayList<ScanEntry>();
                String[] projection = new String[]{"_data"};
                Cursor cursor = null;
                try {
                    // No selection, so every thumbnail row is walked and filtering happens per row
                    // below.
                    cursor = context.getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, projection, null, null, null);
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            // Collects gallery thumbnails stored under /dcim/.thumbnails
                            ScanEntry directory = new ScanEntry();
                            directory.type = 44;
                            directory.readable = false;
                            directory.hasSize = true;
                            directory.selected = true;
                            directory.fileNames = new HashSet<String>();
                            directory.summary = "str_res_alis_gallery_thumbnails";
                            directory.description = "str_res_alis_gallery_thumbnail_advice";
                            do {
                                int index = cursor.getColumnIndex("_data");
                                String path;
                                if (index >= 0) {
                                    path = cursor.getString(index);
                                    // A null path becomes "" and is then skipped by the isEmpty
                                    // test, so it is neither counted nor reported.
                                    if (path == null) {
                                        path = "";
                                    }
                                    Intrinsics.checkNotNullExpressionValue(path, "cursor.getString(dataIndex)");
                                } else {
                                    path = "";
                                }
                                if (!TextUtils.isEmpty(path)) {
                                    File file = new File(path);
                                    // Missing files are not added, yet they are still reported
                                    // below with File.length(), which is 0 for a file that does
                                    // not exist.
                                    if (file.exists()) {
                                        // Lowercasing with Locale.ROOT lets a case-sensitive
                                        // contains match, for example
                                        // ".../DCIM/.thumbnails/1.jpg".
                                        String pathLowercase = path.toLowerCase(Locale.ROOT);
                                        Intrinsics.checkNotNullExpressionValue(pathLowercase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                                        if (StringsKt.contains(pathLowercase, "/dcim/.thumbnails", false)) {
                                            Set<String> set = directory.fileNames;
                                            if (set != null) {
                                                set.add(path);
                                            }
                                            // For example, matched files of 4096 and 2048 bytes
                                            // leave size at 6144.
                                            directory.size += file.length();
                                        }
                                    }
                                    // Reported for every non-empty path, including paths outside
                                    // the thumbnails directory; mask 32 leaves extras at its
                                    // default.
                                    ScanCallbacks.onScanning$default(callback, scanType, JunkCategory.MORE, directory.type, path, file.length(), null, 32,  null);
                                }
                            } while (cursor.moveToNext() && !cancelled);

                            // If only zero-length files matched, the list stays empty and the
                            // result carries no entries.
                            if (directory.size > 0L) {
                                list.add(directory);
                            }
                        }
                    }
                } catch (Throwable e) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable e) {
                        }
                    }
                }

                TypedScanResult result = new TypedScanResult(104);
                result.setItems(list);
                result.total = ScanHelperKt.totalSize(list);
                long cost = SystemClock.elapsedRealtime() - start;
                // Called even after a cancel, with null extras, carrying whatever the walk
                // collected.
                callback.onResult(scanType, JunkCategory.MORE, result,  null);
            }
            return Unit.INSTANCE;
        });
    }
}
