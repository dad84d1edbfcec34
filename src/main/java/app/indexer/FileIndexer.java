/*
 * Walks every external storage volume depth-first and writes one row per kept file or folder into
 * a "dup_indexer" table through a content provider, then asks the provider to merge the results.
 * startScan guards a single run under SyncLock.LOCK and reports success to a callback. indexAll
 * clears the table, registers each volume in "root_indexer" and hands that row id to scanRoot.
 * scanRoot lists folders either with java.io.File or, on API 30 and later inside Android/data,
 * through document URIs, and buffers rows in batches via addValues. Static flags and the shared
 * ScanLock let setForeground pause the walk between entries and abort it if it resumes in the
 * background.
 */
package app.indexer;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import app.cache2.ExternalStorageItem;
import app.cache2.StorageVolumes;
import app.cache2.SyncLock;
import app.residual.provider.ResidualUris;
import app.cleaner.scan.CameraPaths;
import app.cleaner.scan.DocumentFiles;
import app.cleaner.scan.FileExtensions;
import app.cleaner.scan.ResultCallback;
import app.util5.FilePaths;
import app.util5.ExternalStoragePaths;
import app.util5.FileSystemHelper;
import app.clean.junk.AppContext;

public class FileIndexer {

    /**
     * scanRoot reads this after each pause: a scan that resumes while it is false throws, and the
     * run fails. setForeground writes it outside the lock.
     */
    public static boolean foreground = true;
    /**
     * True only while indexAll runs inside startScan.
     */
    public static boolean running;
    /**
     * When true, startScan returns at once and the callback is never called.
     */
    public static boolean completed;

    /**
     * Single monitor shared by every scan; every waitFor and wake call runs while holding it.
     */
    public static ScanLock lock = new ScanLock();

    /**
     * The whole index runs while holding SyncLock.LOCK, so a caller on another thread blocks until
     * the first run finishes rather than seeing running as true. Any Throwable from indexAll,
     * including errors that indexAll does not catch, becomes a false result.
     */
    public static void startScan(Context ctx, ResultCallback callback) {
        synchronized (SyncLock.LOCK) {
            if (completed) {
                return;
            }
            if (!running) {
                running = true;
                boolean result = true;
                try {
                    result = indexAll(ctx);
                } catch (Throwable ignored) {
                    result = false;
                }
                running = false;

                if (callback != null) {
                    callback.onResult(result);
                }

            } else {
                // Reported as failure, and no second scan is started.
                callback.onResult(false);
            }
        }
    }

    /**
     * Re-persists the read/write grant that covers uri. A uri no persisted grant covers is left
     * as it is; listing it then yields nothing.
     */
    static void ensureAccess(Context ctx, Uri uri) {
        // Any exception from the resolver is swallowed, so a uri without a grant never stops the
        // walk.
        try {
            ctx.getContentResolver().takePersistableUriPermission(uri,
                    android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION | android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (Exception ignored) {
        }
    }

    /**
     * Appends values and flushes once the buffer holds 250 rows. The caller owns valuesList and
     * must flush it at the end, since up to 249 rows can remain in it.
     */
    public static void addValues(ContentResolver resolver, Uri uri, List<ContentValues> valuesList, ContentValues values) {
        valuesList.add(values);
        // flush in batches of 250 rows
        if (valuesList.size() >= 250) {
            ContentValues[] temp = valuesList.toArray(new ContentValues[valuesList.size()]);
            try {
                // A failed insert is swallowed and the buffer is still cleared below, so those 250
                // rows are dropped and the scan goes on.
                resolver.bulkInsert(uri, temp);
            } catch (Exception ignored) {
            }
            valuesList.clear();
        }
    }

    /**
     * Depth-first walk of one volume, using an explicit stack instead of recursion. Every row
     * carries scanId as its time stamps, wsId as its root id, and its path relative to root.path.
     * Returns quietly when the volume path does not exist. Exceptions from a background timeout or
     * from the final insert propagate to indexAll.
     */
    public static void scanRoot(Context ctx, ExternalStorageItem root, long scanId, long wsId) {

        if (!new File(root.path).exists()) {
            return;
        }

        SystemClock.elapsedRealtime();
        ArrayList<String> exts101 = FileExtensions.APK_EXTENSIONS;
        ArrayList<String> exts103 = FileExtensions.EXTENSIONS_103;
        ArrayList<String> exts102 = FileExtensions.EXTENSIONS_102;
        // Holds directories still to be listed. Each entry is a copy, because item below is
        // overwritten for every child.
        Stack<ScanItem> stack = new Stack<>();

        ScanItem first = new ScanItem();
        first.root = root;
        first.path = root.path;
        stack.push(first);
        // These prefixes assume root.path ends with a separator, e.g. "/storage/emulated/0/" gives
        // "/storage/emulated/0/Android/data/".
        String dataPath = root.path + "Android/data/";
        String cameraPath = root.path + "DCIM/";
        String screenshojtsPath = root.path + "Pictures/Screenshots/";
        String thumnailPath = root.path + ".thumbnails";
        ArrayList<ContentValues> values = new ArrayList<>();
        // reused for every row written; "current" is the directory being listed
        ScanItem item = new ScanItem();
        ContentResolver resolver = ctx.getContentResolver();
        final ResidualUris.TableUris residualUris = ResidualUris.tableUris;

        Uri uri = residualUris.getTableUri("dup_indexer");
        final ExternalStoragePaths.PathResolver pathHelper = ExternalStoragePaths.PathResolver.INSTANCE;
        final FilePaths.PathOps pathOps = FilePaths.INSTANCE.getInstance();
        final app.cache.config.CacheConfig app = AppContext.Cipher2.getScanConfig();
        // Used to cut off the volume prefix: with the root above (length 20),
        // "/storage/emulated/0/Download/a.txt" is stored as "Download/a.txt".
        int rootLength = root.path.length();
        // Depth limit for recording directories and type-104 files. Under Android/data the limit
        // is three levels deeper, e.g. a config level of 4 allows 7 there.
        int level2 = app.getScanFileLevel();
        int level1 = level2 + 3;
        do {
            ScanItem current = stack.pop();
            // Directories at level 12 or deeper are popped but never listed, which bounds the walk
            // even when the config limits are larger.
            if (current.level < 12) {
                File file = null;
                String[] files = null;
                boolean pathFlag = false;

                // Android/data is only reachable through the storage access framework on API 30+
                if (Build.VERSION.SDK_INT >= 30 && (current.isRootPath || current.inAndroidData)) {
                    // A directory routed to this branch but lacking uriPath is skipped entirely:
                    // it is neither listed nor recorded.
                    if (!TextUtils.isEmpty(current.uriPath)) {
                        // The Android/data entry itself is listed through the helper's root uri;
                        // deeper entries use the document uri stored when they were pushed.
                        Uri pathUri = current.isRootPath ? DocumentFiles.getHelper(ctx).getRootUri() : Uri.parse(current.uriPath);
                        List<DocumentFileWrapper> result = DocumentFiles.INSTANCE.listChildren(ctx, pathUri);

                        ensureAccess(ctx, Uri.parse(current.uriPath));
                        // An empty listing of the Android/data entry writes nothing. Any other
                        // empty folder is recorded as type 105 at its own level, not one deeper.
                        if (result.isEmpty()) {
                            if (current.isRootPath) {
                                continue;
                            }
                            item.reset();
                            item.isFile = false;
                            item.path = pathOps.normalizeDirPath(current.path);
                            item.type = 105;
                            item.root = root;
                            item.timestamp = scanId;
                            item.level = current.level;
                            item.rootId = wsId;
                            item.uriPath = current.uriPath;
                            // The volume root itself is never recorded, since its relative path
                            // would be empty.
                            if (current.path.length() > rootLength) {
                                item.path = current.path.substring(rootLength);
                                addValues(resolver, uri, values, item.toValues());
                            }
                        } else {
                            for (int l = 0; l < result.size(); l++) {
                                DocumentFileWrapper docFile = result.get(l);
                                synchronized (lock) {
                                    // Blocks for up to 1,200,000 ms while the lock is active; once
                                    // wake has cleared active, this returns immediately.
                                    lock.waitFor(1200000);
                                }
                                // After any wait, timedOut is true whether the wait ended by wake
                                // or by timeout, so only the foreground flag decides. A scan
                                // resumed in the background aborts this volume and all later ones.
                                if (!foreground && lock.timedOut) {
                                    throw new RuntimeException("Background scan failed due to timeout");
                                }
                                String uriString = docFile.uri.toString();
                                // Maps the document uri back to a file path so that the same
                                // prefix and depth rules apply as in the File branch.
                                String docPath = pathHelper.resolvePath(ctx, uriString);
                                item.reset();
                                item.root = root;
                                item.timestamp = scanId;
                                if (docPath.length() > rootLength) {
                                    item.path = docPath.substring(rootLength);
                                    item.rootId = wsId;
                                    item.uriPath = docFile.uri.toString();
                                    // Here the flag means anywhere inside Android/data, unlike the
                                    // File branch, where it marks only the Android/data folder
                                    // itself.
                                    pathFlag = docPath.startsWith(dataPath);
                                    int maxLevel = pathFlag ? level1 : level2;
                                    item.inAndroidData = pathFlag;
                                    if (!docFile.isDirectory()) {
                                        // Camera, screenshot and thumbnail JPEGs are skipped. Only
                                        // the suffix test is lowercased, so the prefixes must
                                        // match case exactly.
                                        if (docPath.toLowerCase(Locale.US).endsWith(".jpg")) {
                                            if (docPath.startsWith(cameraPath)) {
                                                continue;
                                            }
                                            if (docPath.startsWith(screenshojtsPath)) {
                                                continue;
                                            }
                                            if (docPath.startsWith(thumnailPath)) {
                                                continue;
                                            }
                                        }
                                        String uriString2 = docFile.uri.toString();
                                        uriString2 = pathHelper.getLastSegment(uriString2);
                                        uriString2 = uriString2.toLowerCase(Locale.US);
                                        String extension = null;
                                        // The extension is taken from the lowercased last uri
                                        // segment, e.g. "IMG.PNG" gives ".png". Because idx must
                                        // be above 0, a name like ".nomedia" counts as having no
                                        // extension.
                                        int idx = uriString2.lastIndexOf(".");
                                        if (idx > 0) {
                                            extension = uriString2.substring(idx);
                                        }
                                        item.isFile = true;
                                        if (!TextUtils.isEmpty(extension)) {
                                            // Lists are checked in the order 102, 103, 101, so an
                                            // extension present in several lists gets the first
                                            // match.
                                            if (exts102.contains(extension)) {
                                                item.type = 102;
                                            } else {
                                                if (exts103.contains(extension)) {
                                                    item.type = 103;
                                                } else {
                                                    if (exts101.contains(extension)) {
                                                        item.type = 101;
                                                    }
                                                }
                                            }
                                        } else {
                                            // Only files with no extension are checked against
                                            // the large-file size, which the config keeps in MB.
                                            // A file whose extension matches no list keeps type 104.
                                            if (docFile.size > app.getLargeFileSize() * 1024L * 1024L) {
                                                item.type = 106;
                                            }
                                        }
                                        item.level = current.level + 1;
                                        // Typed files are recorded at any depth; plain type-104
                                        // files only up to maxLevel.
                                        if (item.type != 104) {
                                            addValues(resolver, uri, values, item.toValues());
                                        } else if (item.level <= maxLevel) {
                                            addValues(resolver, uri, values, item.toValues());
                                        }
                                    } else {
                                        item.isFile = false;
                                        item.path = pathOps.normalizeDirPath(docPath);
                                        item.level = current.level + 1;
                                        item.rootId = wsId;
                                        // The copy is pushed before path is shortened below, so
                                        // the stack keeps the absolute path needed to list it
                                        // later. Directories are pushed regardless of maxLevel;
                                        // only the 12-level cap stops their listing.
                                        stack.push(item.copy());
                                        if (item.level <= maxLevel) {
                                            // Relies on the normalized path still starting with
                                            // the root prefix.
                                            item.path = item.path.substring(rootLength);
                                            addValues(resolver, uri, values, item.toValues());
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // Below API 30, or outside Android/data, directories are listed by name
                    // through the file system helper.
                    file = new File(current.path);
                    final FileSystemHelper.CacheCleaner helper = FileSystemHelper.CacheCleaner.INSTANCE;
                    files = helper.listNames(file);
                    // A null name list and an empty one both lead to a type-105 row for this
                    // folder.
                    if (files != null && files.length > 0) {
                        for (int k = 0; k < files.length; k++) {
                            synchronized (lock) {
                                lock.waitFor(1200000);
                            }
                            if (!foreground && lock.timedOut) {
                                throw new RuntimeException("Background scan failed due to timeout");
                            }
                            item.reset();
                            String name = files[k];
                            File nextItem = new File(file, name);
                            String nextPath = nextItem.getAbsolutePath();
                            item.root = root;
                            item.timestamp = scanId;
                            if (nextPath.length() > rootLength) {
                                item.path = nextPath.substring(rootLength);
                                item.rootId = wsId;
                                String aliasPath = pathOps.normalizeDirPath(nextPath);
                                // True only for the Android/data folder itself. That child is
                                // marked isRootPath and given the stored document uri, so on API
                                // 30 and later its contents are read through the document branch.
                                pathFlag = dataPath.equals(aliasPath);
                                boolean inAndroidData = nextPath.startsWith(dataPath);
                                int maxLevel = inAndroidData ? level1 : level2;
                                if (nextItem.isFile()) {
                                    if (nextPath.toLowerCase(Locale.US).endsWith(".jpg")) {
                                        if (nextPath.startsWith(cameraPath)) {
                                            continue;
                                        }
                                        if (nextPath.startsWith(screenshojtsPath)) {
                                            continue;
                                        }
                                        if (nextPath.startsWith(thumnailPath)) {
                                            continue;
                                        }
                                    }
                                    name = name.toLowerCase(Locale.US);
                                    String extension = null;
                                    int idx = name.lastIndexOf(".");
                                    if (idx > 0) {
                                        extension = name.substring(idx);
                                    }
                                    item.isFile = true;
                                    if (!TextUtils.isEmpty(extension)) {
                                        if (exts102.contains(extension)) {
                                            item.type = 102;
                                        } else {
                                            if (exts103.contains(extension)) {
                                                item.type = 103;
                                            } else {
                                                if (exts101.contains(extension)) {
                                                    item.type = 101;
                                                }
                                            }
                                        }
                                    } else {
                                        // Same large-file rule as in the document branch, using
                                        // File.length(): a config value of 100 gives a limit of
                                        // 104,857,600 bytes, and only strictly larger files become
                                        // type 106.
                                        if (nextItem.length() > app.getLargeFileSize() * 1024L * 1024L) {
                                            item.type = 106;
                                        }
                                    }
                                    item.level = current.level + 1;
                                    if (item.type != 104) {
                                        addValues(resolver, uri, values, item.toValues());
                                    } else if (item.level <= maxLevel) {
                                        addValues(resolver, uri, values, item.toValues());
                                    }
                                } else {
                                    item.isFile = false;
                                    item.path = pathOps.normalizeDirPath(nextPath);
                                    item.level = current.level + 1;
                                    item.rootId = wsId;
                                    item.inAndroidData = inAndroidData;
                                    item.isRootPath = pathFlag;
                                    if (pathFlag) {
                                        item.uriPath = CameraPaths.cameraUri.toString();
                                    }
                                    // Pushed with its absolute path before the prefix is cut, as
                                    // in the document branch.
                                    stack.push(item.copy());
                                    if (item.level <= maxLevel) {
                                        item.path = item.path.substring(rootLength);
                                        addValues(resolver, uri, values, item.toValues());
                                    }
                                }
                            }
                        }
                    } else {
                        // Reached when the folder is empty or its names could not be read.
                        item.reset();
                        item.isFile = false;
                        item.path = pathOps.normalizeDirPath(current.path);
                        item.type = 105;
                        item.root = root;
                        item.timestamp = scanId;
                        item.level = current.level;
                        item.rootId = wsId;
                        if (current.path.length() > rootLength) {
                            item.path = current.path.substring(rootLength);
                            addValues(resolver, uri, values, item.toValues());
                        }
                    }
                }
            }

        } while (!stack.isEmpty());
        // Flushes the remainder. Unlike in addValues, an exception here is not caught and makes
        // indexAll report failure.
        if (!values.isEmpty()) {
            ContentValues[] tempList = values.toArray(new ContentValues[values.size()]);
            resolver.bulkInsert(uri, tempList);
            values.clear();
        }
        SystemClock.elapsedRealtime();
    }

    /**
     * Rebuilds the whole index. If no volume is found, returns true without touching the tables.
     * Otherwise deletes every dup_indexer row, then scans each volume in list order under one
     * scanId. The provider's "merge" call runs only if every volume finished without an exception.
     */
    public static boolean indexAll(Context ctx) {

        final StorageVolumes.VolumeFinder storage = StorageVolumes.INSTANCE;
        List<ExternalStorageItem> roots = storage.listVolumes(ctx);
        if (roots.isEmpty()) {
            return true;
        }
        final ResidualUris.TableUris residualUris = ResidualUris.tableUris;

        Uri uri = residualUris.getTableUri("dup_indexer");
        Uri rootUri = residualUris.getTableUri("root_indexer");
        // Clearing happens before any scan, so a failed run leaves only the rows written before
        // the failure.
        ctx.getContentResolver().delete(uri, null, null);
        // One time value shared by every volume; it is written into each row and passed to merge
        // to identify this run.
        long scanId = System.currentTimeMillis();
        boolean result = true;
        for (int i = 0; i < roots.size(); i++) {
            ExternalStorageItem root = roots.get(i);
            ContentValues values = new ContentValues();
            values.put("rd", root.path);
            Uri uri2 = ctx.getContentResolver().insert(rootUri, values);
            long wid = -1;
            if (uri2 != null) {
                // The new row id is read from the returned uri's second path segment, e.g.
                // ".../root_indexer/7" gives 7. A null uri, a shorter path or a non-integer
                // segment leaves wid at -1, and that volume is skipped without failing the run.
                List<String> inserted = uri2.getPathSegments();
                if (inserted.size() >= 2) {
                    String id = inserted.get(1);
                    try {
                        wid = Integer.parseInt(id);
                    } catch (Exception ignored) {
                    }
                }
            }
            if (wid > 0) {
                try {
                    scanRoot(ctx, root, scanId, wid);
                } catch (Exception ignored) {
                    // Only Exception is caught here; an Error reaches startScan, which also
                    // reports false.
                    result = false;
                    // Stops at the first failed volume, so later volumes are not scanned.
                    break;
                }
            }
        }
        if (result) {
            ctx.getContentResolver().call(uri, "merge", String.valueOf(scanId), null);
        }

        return result;
    }

    /**
     * Switching to the foreground wakes one paused scan and disarms further pauses. Switching to
     * the background re-arms the lock, so the next entry pauses and, unless woken, aborts.
     */
    public static void setForeground(boolean value) {

        foreground = value;

        synchronized (lock) {
            if (value) {
                lock.wake();
            } else {
                lock.active = true;
                lock.timedOut = false;
            }
        }
    }

    /**
     * Mutable description of one file or folder, used both as a stack entry and as the row
     * builder.
     */
    public static class ScanItem {

        public ExternalStorageItem root;
        public String path;
        public String uriPath;
        /**
         * Default type for entries that match no rule; reset restores it.
         */
        public int type = 104;
        public boolean isFile = false;
        public long timestamp = -1;
        public int level = 0;
        public long rootId = -1;
        public boolean inAndroidData = false;
        public boolean isRootPath = false;

        /**
         * Shallow copy: root is shared, and every other field is a primitive or an immutable
         * string.
         */
        public ScanItem copy() {
            ScanItem i = new ScanItem();
            i.root = root;
            i.path = path;
            i.uriPath = uriPath;
            i.type = type;
            i.isFile = isFile;
            i.timestamp = timestamp;
            i.level = level;
            i.rootId = rootId;
            i.inAndroidData = inAndroidData;
            i.isRootPath = isRootPath;
            return i;
        }

        /**
         * Writes timestamp into both "ct" and "st", rootId under "rd", and a fixed -1 for "ut".
         * root, inAndroidData and isRootPath are not stored.
         */
        public ContentValues toValues() {
            ContentValues v = new ContentValues();
            v.put("is_file", isFile ? 1 : 0);
            v.put("ct", timestamp);
            v.put("path", path);
            v.put("rd", rootId);
            v.put("type", type);
            v.put("st", timestamp);
            v.put("level", level);
            v.put("ut", -1);
            v.put("uri_path", uriPath);
            return v;
        }

        /**
         * Restores the same defaults as the field initializers, so no value carries over from the
         * previous child.
         */
        public void reset() {
            root = null;
            path = null;
            uriPath = null;
            type = 104;
            isFile = false;
            timestamp = -1;
            level = 0;
            rootId = -1;
            inAndroidData = false;
            isRootPath = false;
        }
    }

    // Pauses the scan while it runs in the background; woken when brought to the foreground.
    public static class ScanLock {

        /**
         * While true, waitFor blocks; wake clears it and setForeground(false) sets it again.
         */
        public boolean active = true;
        public boolean timedOut = false;

        /**
         * Must be called while holding this object's monitor, as Object.wait requires; a timeout
         * of 0 waits until notified. timedOut is set before waiting and never cleared here, so it
         * stays true after a wake, a timeout or an interrupt.
         */
        public void waitFor(long timeout) {
            if (active) {
                try {
                    timedOut = true;
                    if (timeout == 0) {
                        super.wait();
                    } else {
                        super.wait(timeout);
                    }
                } catch (InterruptedException ignored) {

                }
            }
        }

        /**
         * Wakes at most one waiting thread and clears active so that later waitFor calls return at
         * once. Like waitFor, it needs the monitor held.
         */
        public void wake() {
            super.notify();
            active = false;
        }
    }
}
