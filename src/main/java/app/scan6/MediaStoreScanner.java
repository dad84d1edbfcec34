/*
 * Finds image, audio and video files by paging the MediaStore files table on a background thread,
 * turning each row into a ScanEntry and parking it in a CacheQueues queue chosen by MIME type.
 * scan wraps the caller's callback so that any onResult clears the scanning flag and, for MEDIA,
 * moves the parked entries into the matching CacheRegistry queues before forwarding. When the
 * worker's page loop ends, it hands the same wrapper to the shared media scanner. checkScanType
 * sets hasCode, which stops the loop after the current row, and scan clears hasCode at each new
 * start.
 */
package app.scan6;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;

import java.io.File;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.scan.api.ResultFactory;
import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ServiceLocator2;
import app.scan.engine.MediaScanner;
import app.cache.queue.CacheQueues;
import app.clean.junk.AppContext;
import app.clean.junk.model.CleanBundles;
import app.clean.model.ScanType;
import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Scans images, audio and video through the MediaStore files table in pages
 * and feeds the results into the shared cache queues.
 */
public final class MediaStoreScanner implements MediaScanner {
    public static final MediaStoreScanner INSTANCE = new MediaStoreScanner();
    /**
     * Set true on the worker thread when paging starts and cleared by any onResult call on the
     * wrapping callback.
     */
    public static volatile boolean scanning = false;
    /**
     * Stop-request flag, written on the caller's thread by checkScanType and scan and read on the
     * worker thread, hence volatile.
     */
    public static volatile boolean hasCode = false;

    /**
     * Sets the stop flag and forwards the call to the shared media scanner.
     */
    @Override
    public void checkScanType(ScanType type) {
        Intrinsics.checkNotNullParameter(type, "scanType");
        // A running page loop checks this flag after each row and stops the paging scan.
        hasCode = true;
        ((MediaScanner) ServiceLocator2.mediaScanner.getValue()).checkScanType(type);
    }

    /**
     * Returns at once when there is no Context or while a scan is marked running. Otherwise it
     * either answers from cache or starts the paging worker. Results reach the caller only through
     * the wrapper built here, never directly.
     */
    @Override
    public void scan(ScanType type, final ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(type, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Context context = AppContext.context();
        if (context == null) {
            return;
        }
        // This early return only catches a scan whose worker has already begun, because scanning
        // is set inside the worker; the worker repeats the check before paging.
        if (scanning) {
            return;
        }
        // Cleared before a new run so that a stop request left over from an earlier scan does not
        // end this one after its first row.
        hasCode = false;
        ScanCallbacks mediaCallback = new ScanCallbacks() {
            @Override
            public void onScanning(ScanType type2, JunkCategory junkCategory, int count, String path, long elapsed, Bundle bundle) {
                Intrinsics.checkNotNullParameter(type2, "scanType");
                Intrinsics.checkNotNullParameter(junkCategory, "internalScanType");
                Intrinsics.checkNotNullParameter(path, "scanPath");
            }

            // Each result clears scanning. That includes the LOG result from the cached path and
            // results from the shared scanner, which receives this same wrapper.
            @Override
            public void onResult(ScanType type2, JunkCategory junkCategory, TypedScanResult typedScanResult, Bundle bundle) {
                Intrinsics.checkNotNullParameter(type2, "scanType");
                Intrinsics.checkNotNullParameter(junkCategory, "internalScanType");
                ScanCallbacks target = callback;
                scanning = false;
                // For MEDIA, every staging queue is drained into its CacheRegistry counterpart and
                // then cleared, so the next scan starts with empty staging queues. Entries whose
                // filePath is already a key in countByPath are dropped, except in the recent
                // queue, which is copied without that check. Example: a pending image whose path
                // is already counted is neither copied nor kept, since the clear follows.
                if (junkCategory == JunkCategory.MEDIA) {
                    CacheQueues cacheQueues = CacheQueues.INSTANCE;
                    for (ScanEntry entry : CacheQueues.pending) {
                        CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
                        if (!CacheRegistry.countByPath.containsKey(entry.filePath)) {
                            CacheRegistry.copierQueue.add(entry);
                        }
                    }
                    CacheQueues.pending.clear();
                    for (ScanEntry entry : CacheQueues.running) {
                        CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
                        if (!CacheRegistry.countByPath.containsKey(entry.filePath)) {
                            CacheRegistry.scanQueue.add(entry);
                        }
                    }
                    CacheQueues.running.clear();
                    for (ScanEntry entry : CacheQueues.finished) {
                        CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
                        if (!CacheRegistry.countByPath.containsKey(entry.filePath)) {
                            CacheRegistry.sizeQueue.add(entry);
                        }
                    }
                    CacheQueues.finished.clear();
                    for (ScanEntry entry : CacheQueues.recentQueue) {
                        CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
                        CacheRegistry.recentQueue.add(entry);
                    }
                    CacheQueues.recentQueue.clear();
                    for (ScanEntry entry : CacheQueues.largeQueue) {
                        CacheRegistry cacheRegistry = CacheRegistry.INSTANCE;
                        if (!CacheRegistry.countByPath.containsKey(entry.filePath)) {
                            CacheRegistry.largeQueue.add(entry);
                        }
                    }
                    CacheQueues.largeQueue.clear();
                } else {
                    JunkCategory junkCategory2 = JunkCategory.LOG;
                }
                // Forwarded with a null result: the caller learns that the category finished,
                // while the entries themselves travel through the registry queues.
                target.onResult(type2, junkCategory, null, bundle);
            }
        };
        // All five cached results must be present; a single missing one makes the scan query
        // MediaStore afresh.
        TypedScanResult cached103 = ScanResultCache.INSTANCE.get(103);
        TypedScanResult cached105 = ScanResultCache.INSTANCE.get(105);
        TypedScanResult cached111 = ScanResultCache.INSTANCE.get(111);
        TypedScanResult cached112 = ScanResultCache.INSTANCE.get(112);
        TypedScanResult cached118 = ScanResultCache.INSTANCE.get(118);
        SystemClock.elapsedRealtime();
        // With all five cached results present, report finished without querying MediaStore
        if (cached103 != null && cached105 != null && cached111 != null && cached112 != null
                && cached118 != null) {
            // Both calls run on the caller's thread. MEDIA drains whatever is still staged, while
            // LOG only clears the flag and forwards; the bundle from buildCacheArgs(true) is
            // passed through to the caller.
            mediaCallback.onResult(type, JunkCategory.MEDIA, null, CleanBundles.Companion.buildCacheArgs(true));
            mediaCallback.onResult(type, JunkCategory.LOG, null, CleanBundles.Companion.buildCacheArgs(true));
        } else {
            // Kotlin's thread helper starts a non-daemon thread right away, and priority -1 leaves
            // the default priority unchanged; the thread runs MediaStoreScan.invoke.
            ThreadsKt.thread(true, false, null, "scan-sdcard-media", -1, new MediaStoreScan(context, type, mediaCallback));
        }
    }

    /**
     * Thread body for the paging query, one instance per started scan, holding the context, scan
     * type and wrapping callback it reports to.
     */
    private static final class MediaStoreScan extends Lambda implements Function0 {
        private final ScanCallbacks callback;
        private final Context context;
        private final ScanType scanType;

        MediaStoreScan(Context context, ScanType scanType, ScanCallbacks scanCallbacks) {
            super(0);
            this.context = context;
            this.scanType = scanType;
            this.callback = scanCallbacks;
        }

        @Override
        public Object invoke() {
            // A worker that finds another already paging returns without querying, which covers
            // two scan calls made before either worker set the flag.
            if (!scanning) {
                scanning = true;
                MediaStoreScanner requester = INSTANCE;
                // Only _data and mime_type are read in processCursor; the remaining columns are
                // there for the ResultFactory, which receives the whole cursor.
                String[] projection = {"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"};
                Uri contentUri = MediaStore.Files.getContentUri("external");
                // Image, video and audio media types
                String[] selectionArgs = {"1", "3", "2"};
                int offset = 0;
                Cursor cursor = null;
                int pageCount = 0;
                // Pages of 5000 rows until an empty page, an error or the page cap
                while (true) {
                    try {
                        // From API 30, offset and limit go in query-argument Bundle keys and no
                        // sort column is set. Older builds append them to the sort order string,
                        // e.g. offset 10000 gives "_id limit 5000 offset 10000".
                        if (Build.VERSION.SDK_INT >= 30) {
                            Bundle queryArgs = new Bundle();
                            queryArgs.putString("android:query-arg-sql-selection",
                                    "media_type =? or media_type =? or media_type =?");
                            queryArgs.putStringArray("android:query-arg-sql-selection-args", selectionArgs);
                            queryArgs.putInt("android:query-arg-offset", offset);
                            queryArgs.putInt("android:query-arg-limit", 5000);
                            cursor = context.getContentResolver().query(contentUri, projection, queryArgs, null);
                        } else {
                            cursor = context.getContentResolver().query(contentUri, projection,
                                    "media_type =? or media_type =? or media_type =?", selectionArgs,
                                    "_id limit 5000 offset " + offset);
                        }
                        if (cursor != null) {
                            int count = cursor.getCount();
                            // A page with no rows means everything was read. Example: 12000
                            // matching rows give pages at offsets 0, 5000 and 10000 holding 5000,
                            // 5000 and 2000 rows, then an empty page at offset 12000 ends the
                            // loop.
                            if (!(cursor.moveToFirst() && count > 0)) {
                                callback.onResult(scanType, JunkCategory.MEDIA, null, null);
                                break;
                            }
                            // The offset advances by the rows actually returned, so a short page
                            // still lines up with the next query.
                            offset += count;
                            pageCount++;
                            // A do-while is used because moveToFirst already placed the cursor on
                            // the first row. That row is processed even if a stop was already
                            // requested.
                            do {
                                requester.processCursor(cursor, scanType, callback);
                            } while (cursor.moveToNext() && !hasCode);
                            if (hasCode) {
                                callback.onResult(scanType, JunkCategory.MEDIA, null, null);
                                break;
                            }
                        } else {
                            callback.onResult(scanType, JunkCategory.MEDIA, null, null);
                            break;
                        }
                    } catch (Exception e) {
                        // Any query or row failure ends paging like an empty page; entries staged
                        // from earlier pages are still drained by this MEDIA result.
                        callback.onResult(scanType, JunkCategory.MEDIA, null, null);
                        break;
                    } finally {
                        // Closes each page's cursor before the next query replaces it; errors from
                        // close are swallowed so they cannot skip the page-cap check.
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    // With 5000 pages of up to 5000 rows each, a scan reads at most 25,000,000
                    // rows.
                    if (pageCount >= 5000) {
                        callback.onResult(scanType, JunkCategory.MEDIA, null, null);
                        break;
                    }
                }
                ((MediaScanner) ServiceLocator2.mediaScanner.getValue()).scan(scanType, callback);
            }
            // Reached after the shared media scanner has been handed the wrapper, or at once when
            // another worker was paging; the Unit return only satisfies Function0.
            return Unit.INSTANCE;
        }
    }

    /**
     * Turns the cursor's current row into at most one ScanEntry without moving the cursor. The
     * MIME prefix, compared case-insensitively, picks both the factory and the staging queue:
     * video goes to running, audio to finished and image to pending. Rows with another or missing
     * MIME type, or a null factory result, are skipped without any callback.
     */
    public final void processCursor(Cursor cursor, final ScanType type, final ScanCallbacks callback) {
        ConcurrentLinkedQueue<ScanEntry> targetQueue;
        ResultFactory factory;
        int dataIndex = cursor.getColumnIndex("_data");
        String filePath = dataIndex >= 0 ? cursor.getString(dataIndex) : null;
        int mimeTypeIndex = cursor.getColumnIndex("mime_type");
        String mimeType = mimeTypeIndex >= 0 ? cursor.getString(mimeTypeIndex) : null;
        File file;
        try {
            // A missing _data column or a null path makes the File constructor throw
            // NullPointerException, which drops the row.
            file = new File(filePath);
        } catch (Exception e) {
            return;
        }
        String mediaAbsPath = file.getAbsolutePath();
        boolean isVideo = mimeType != null && StringsKt.startsWith(mimeType, "video", true);
        boolean isAudio = mimeType != null && StringsKt.startsWith(mimeType, "audio", true);
        boolean isImage = mimeType != null && StringsKt.startsWith(mimeType, "image", true);
        if (isVideo) {
            CacheQueues cacheQueues = CacheQueues.INSTANCE;
            targetQueue = CacheQueues.running;
            factory = ServiceLocator2.getVideoItemLoader();
        } else if (isAudio) {
            CacheQueues cacheQueues2 = CacheQueues.INSTANCE;
            targetQueue = CacheQueues.finished;
            factory = ServiceLocator2.getAudioItemLoader();
        } else if (isImage) {
            CacheQueues cacheQueues3 = CacheQueues.INSTANCE;
            targetQueue = CacheQueues.pending;
            factory = ServiceLocator2.getImageCursorFactory();
        } else {
            targetQueue = null;
            factory = null;
        }
        ScanEntry result = null;
        if (factory != null) {
            Intrinsics.checkNotNullExpressionValue(mediaAbsPath, "mediaAbsPath");
            result = factory.createFromCursor(cursor, mediaAbsPath, JunkCategory.MEDIA);
        }
        if (result != null) {
            if (targetQueue != null) {
                targetQueue.add(result);
            }
            // Reports each staged entry with its id, path and size. Mask 32 is Kotlin's
            // default-argument bit for the sixth parameter, so the bundle takes its default.
            ScanCallbacks.onScanning$default(callback, type, JunkCategory.MEDIA, (int) result.id, result.filePath, result.size, null, 32, null);
        }
    }
}
