/*
 * Queries the file_indexer table of a content provider for rows of selected types on the primary
 * storage volume. It turns each row whose file exists on disk into a ScanEntry through a factory
 * chosen by type, then hands the entry to a callback. The volatile scanning and cancelled flags
 * are shared with other threads. scanning is true while scan runs, setting cancelled stops the
 * loop after the current row, and scan resets both flags when it finishes.
 */
package app.indexer;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import kotlin.text.StringsKt;

import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cache2.StorageVolumes;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ServiceLocator2;
import app.residual.provider.ResidualUris;
import app.scan.api.ResultFactory;
import app.util5.FilePaths;

public final class FileIndexScanner {
    public volatile boolean scanning = false;
    public volatile boolean cancelled = false;

    /**
     * Called once for each matching row whose file exists, and the argument is null when no
     * factory handles the row's type.
     */
    public interface ScanCallback {
        void onResult(ScanEntry cacheItem);
    }

    /**
     * Runs synchronously on the calling thread and returns at once, leaving the flags untouched,
     * when context is null. Any exception from the query, from row handling or from the callback
     * is swallowed and ends the scan early, and the cursor is still closed.
     */
    public final void scan(Context context, ScanCallback callback) {
        if (context == null) {
            return;
        }
        scanning = true;
        Uri uri = ResidualUris.tableUris.getTableUri("file_indexer");
        ExternalStorageItem primaryExternalStorageItem = StorageVolumes.INSTANCE.getPrimaryVolume(context);
        String selection = "file_indexer.type=101 or file_indexer.type=105 or file_indexer.type=103 or file_indexer.type=106 or file_indexer.type=102";
        // When the primary volume has a non-empty root directory, the type filter is wrapped in
        // parentheses and ANDed with a match on root_indexer.rd, so rows from other volumes are
        // excluded.
        if (!TextUtils.isEmpty(primaryExternalStorageItem == null ? null : primaryExternalStorageItem.rootDir)) {
            // The root directory is escaped so that a quote in it cannot break the selection.
            selection = "(" + selection + ") and (root_indexer.rd=" + DatabaseUtils.sqlEscapeString(primaryExternalStorageItem.rootDir) + ")";
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{
                    "file_indexer._id",
                    "file_indexer.path",
                    "file_indexer.uri_path",
                    "file_indexer.rd",
                    "root_indexer" + '.' + "rd",
                    "file_indexer.is_file",
                    "file_indexer.type",
                    "file_indexer.level",
                    "file_indexer.st",
                    "file_indexer.ut",
                    "file_indexer.ct"
            }, selection, null, null);
            String androidDataPath = (primaryExternalStorageItem == null ? null : primaryExternalStorageItem.rootDir) + "Android/data/";
            String androidObbPath = (primaryExternalStorageItem == null ? null : primaryExternalStorageItem.rootDir) + "Android/obb/";
            String[] downloadRoots = new String[]{
                    (primaryExternalStorageItem == null ? null : primaryExternalStorageItem.rootDir) + "download",
                    (primaryExternalStorageItem == null ? null : primaryExternalStorageItem.rootDir) + "downloads",
                    (primaryExternalStorageItem == null ? null : primaryExternalStorageItem.rootDir) + "ucdownloads"
            };
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    int pathColumnIndex = cursor.getColumnIndex("path");
                    String path = pathColumnIndex >= 0 ? cursor.getString(pathColumnIndex) : null;
                    // Rows with a null or empty path are skipped and produce no callback.
                    if (!TextUtils.isEmpty(path)) {
                        int rootColumnIndex = cursor.getColumnIndex("rd");
                        String rootDir = rootColumnIndex >= 0 ? cursor.getString(rootColumnIndex) : null;
                        int typeColumnIndex = cursor.getColumnIndex("type");
                        int type = typeColumnIndex >= 0 ? cursor.getInt(typeColumnIndex) : 0;
                        int uriPathColumnIndex = cursor.getColumnIndex("uri_path");
                        String uriPath = uriPathColumnIndex >= 0 ? cursor.getString(uriPathColumnIndex) : null;

                        // The stored path is joined to the row's own root directory and normalized
                        // as a directory path, and an entry is reported only when that location
                        // exists, so index rows for deleted files are dropped silently.
                        String resolvedPath = FilePaths.INSTANCE.getInstance().joinPaths(rootDir, path);
                        if (!TextUtils.isEmpty(resolvedPath)) {
                            resolvedPath = FilePaths.INSTANCE.getInstance().normalizeDirPath(resolvedPath);
                            if (new File(resolvedPath).exists()) {
                                ResultFactory factory;
                                // Types 101, 102, 103 and 105 each map to a factory. Type 106,
                                // which the selection also admits, falls to the default branch, so
                                // its callback receives null.
                                switch (type) {
                                    case 101:
                                        factory = ServiceLocator2.getApkEntryFactory();
                                        break;
                                    case 102:
                                        factory = ServiceLocator2.getVideoItemLoader();
                                        break;
                                    case 103:
                                        factory = ServiceLocator2.getDocumentCacheFactory();
                                        break;
                                    case 105:
                                        factory = ServiceLocator2.getFolderScanner();
                                        break;
                                    default:
                                        factory = null;
                                        break;
                                }
                                TextUtils.isEmpty(uriPath);
                                StringsKt.startsWith(androidDataPath, resolvedPath, false);
                                StringsKt.startsWith(androidObbPath, resolvedPath, false);
                                // The loop stops at the first download root for which startsWith
                                // returns true.
                                for (int i = 0; i < downloadRoots.length && !StringsKt.startsWith(downloadRoots[i], resolvedPath, false); i++) {

                                }
                                ScanEntry item = null;
                                // The factory reads the other columns at the cursor's current row,
                                // so it must leave the cursor in place for the do-while loop to
                                // advance it. Every entry is tagged JunkCategory.FILE_INDEX.
                                if (factory != null) {
                                    item = factory.createFromCursor(cursor, path, JunkCategory.FILE_INDEX);
                                }
                                callback.onResult(item);
                            }

                        }
                    }
                } while (!cancelled && cursor.moveToNext());
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception ignored) {
                }
            }
        }
        // These run after the finally block, so scanning turns false and a pending cancel is
        // cleared for the next call even when an exception ended the loop.
        scanning = false;
        cancelled = false;
    }
}
