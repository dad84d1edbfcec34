/*
 * Finds device images through the media store and turns them into three album results (types 133,
 * 134 and 135) that are reported to a ScanCallbacks and cached when non-empty. scan first looks in
 * ScanResultCache: if the 133 result is there, it replays it and rebuilds the other two from its
 * leaf entries on background threads, but only where they are not cached. Otherwise a background
 * thread queries the images newest-first, filters and converts rows, and reports progress for each
 * entry. It then starts the 134 and 135 work on separate threads and builds 133 itself. The three
 * lazily created builders are shared by every scan, and checkScanType cancels all of them.
 */
package app.scan.engine;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.album.AlbumBuilder;
import app.album.similar.EmptyHolder;
import app.album.similar.FolderAlbumBuilder;
import app.album.similar.ItemMerger;
import app.album.similar.SimilarImageAlbum;
import app.cache2.ScanEntry;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.cleaner.scan.ServiceLocator2;
import app.clean.junk.AppContext;
import app.clean.model.ScanType;
import app.scan5.ScanHelperKt;
import app.util5.FileSystemHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImageScanner implements MediaScanner {
    /**
     * Single shared instance; the lambdas and recursive calls reach the build methods through it.
     */
    public static final ImageScanner INSTANCE = new ImageScanner();
    public static final EmptyHolder emptyHolder = new EmptyHolder();

    /**
     * Each builder is created on first getValue and then reused by every scan and thread that
     * touches it.
     */
    public static final Lazy folderBuilder = LazyKt.lazy(() -> new FolderAlbumBuilder());
    public static final Lazy similarBuilder =
            LazyKt.lazy(() -> new SimilarImageAlbum());

    public static final Lazy dimBuilder =
            LazyKt.lazy(() -> new ItemMerger());

    @Override
    public void checkScanType(ScanType scanType) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        ((AlbumBuilder) folderBuilder.getValue()).cancel();
        ((AlbumBuilder) similarBuilder.getValue()).cancel();
        ((AlbumBuilder) dimBuilder.getValue()).cancel();
    }

    @Override
    public void scan(final ScanType scanType, final ScanCallbacks callback) {
        Intrinsics.checkNotNullParameter(scanType, "scanType");
        Intrinsics.checkNotNullParameter(callback, "callback");

        final Context context = AppContext.context();
        if (context == null) {
            return;
        }

        // These keys are the same ones the build methods use when they store their results, so a
        // hit means an earlier build produced a non-empty tree.
        final TypedScanResult cachedFolder = ScanResultCache.INSTANCE.get(133);
        final TypedScanResult cachedSimilar = ScanResultCache.INSTANCE.get(134);
        final TypedScanResult cachedDim = ScanResultCache.INSTANCE.get(135);

        // Cache hit: replay cached results and skip scan
        if (cachedFolder != null) {
            callback.onResult(scanType, JunkCategory.IMAGE, cachedFolder, null);

            // The other builders need a flat list. This rebuilds one from the leaves of the cached
            // folder tree, so no media query runs.
            final ArrayList<ScanEntry> cachedItems =
                    flatten(cachedFolder.items, new ArrayList<ScanEntry>());

            if (cachedSimilar != null) {
                callback.onResult(scanType, JunkCategory.IMAGE, cachedSimilar, null);
            } else {
                // The arguments are start=true, daemon=false, no class loader, a name, and
                // priority -1, which leaves the thread's default priority unchanged.
                ThreadsKt.thread(true, false, null, "scan-similar-image", -1, () -> {
                    ImageScanner.INSTANCE.buildSimilarAlbum(scanType, cachedItems, callback);
                    return Unit.INSTANCE;
                });
            }

            if (cachedDim != null) {
                callback.onResult(scanType, JunkCategory.IMAGE, cachedDim, null);
            } else {
                ThreadsKt.thread(true, false, null, "scan-dim-image", -1, () -> {
                    ImageScanner.INSTANCE.buildDimAlbum(scanType, cachedItems, callback);
                    return Unit.INSTANCE;
                });
            }
            // A cached folder result ends the call here, even when one or both of the other
            // results had to be rebuilt.
            return;
        }

        ThreadsKt.thread(true, false, null, "scan-image", -1, () -> {
            ArrayList<ScanEntry> collected = new ArrayList<>();

            Cursor cursor = null;
            try {
                String[] columns = new String[]{
                        "_id", "_data", "_size", "mime_type", "date_modified", "date_added"
                };
                ContentResolver resolver = context.getContentResolver();
                Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.buildUpon().build();
                // This produces "date_added DESC", so rows, progress callbacks and the collected
                // list run from newest to oldest.
                String ordering = String.format("%s DESC", Arrays.copyOf(new Object[]{"date_added"}, 1));
                Intrinsics.checkNotNullExpressionValue(ordering, "format(format, *args)");
                cursor = resolver.query(contentUri, columns, null, null, ordering);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // If the column is missing, the path becomes "", which isValidFile
                        // rejects.
                        int pathIndex = cursor.getColumnIndex("_data");
                        String filePath = pathIndex >= 0 ? cursor.getString(pathIndex) : "";
                        // A row with a null path is skipped and the loop goes on.
                        if (filePath == null) {
                            continue;
                        }
                        Intrinsics.checkNotNullExpressionValue(filePath, "cursor.getString(dateIndex)");
                        if (!ImageScanner.INSTANCE.isValidFile(filePath)) {
                            continue;
                        }
                        // The factory gets the cursor positioned on the current row. A null return
                        // drops that row.
                        ScanEntry entry = ServiceLocator2.getImageCursorFactory().createFromCursor(cursor, filePath, JunkCategory.IMAGE);
                        if (entry == null) {
                            continue;
                        }
                        collected.add(entry);
                        // This is the Kotlin default-argument bridge. Mask 32 sets bit 5, so the
                        // sixth parameter (after the receiver) takes its default instead of the
                        // null passed here.
                        ScanCallbacks.onScanning$default(callback, scanType, JunkCategory.IMAGE, (int) entry.id, entry.filePath, entry.size, null, 32, null);
                    }
                }
            } catch (Exception ignored) {
                // Query failures are ignored; entries collected so far are kept
            } finally {
                // Closing in finally releases the cursor after a normal loop end as well as after
                // a failure. Any error from close is swallowed too.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ignored2) {
                    }
                }
            }

            // Kick off similar scan or emit cached result
            if (cachedSimilar == null) {
                // The ScanTask receives the same collected list as the dim thread and the folder
                // build below. All three work from one list at the same time.
                ThreadsKt.thread(true, false, null, "scan-similar-image", -1,
                        new ScanTask(scanType, collected, callback));
            } else {
                callback.onResult(scanType, JunkCategory.IMAGE, cachedSimilar, null);
            }

            // Kick off dim-image scan or emit cached result
            if (cachedDim == null) {
                ThreadsKt.thread(true, false, null, "scan-dim-image", -1, () -> {
                    ImageScanner.INSTANCE.buildDimAlbum(scanType, collected, callback);
                    return Unit.INSTANCE;
                });
            } else {
                callback.onResult(scanType, JunkCategory.IMAGE, cachedDim, null);
            }

            // The folder build runs last on this scanning thread, after the other two threads
            // start. The three results can therefore reach the callback in any order.
            ImageScanner.INSTANCE.buildFolderAlbum(scanType, collected, callback);
            return Unit.INSTANCE;
        });
    }

    // Builds the album for result type 133 and caches it when it has children
    public final void buildFolderAlbum(ScanType scanType, ArrayList<ScanEntry> source, ScanCallbacks callback) {
        // The build methods share one pattern. Wrap the builder's single root entry in a typed
        // result, and set total from ScanHelperKt.totalSize over it. Cache only when that root has
        // at least one child. If build returns null, the result has no items and is reported but
        // not cached.
        AlbumBuilder builder = (AlbumBuilder) folderBuilder.getValue();
        ScanEntry album = builder.build(source);

        TypedScanResult folderResult = new TypedScanResult(133);
        if (album != null) {
            folderResult.setItems(CollectionsKt.arrayListOf(new ScanEntry[]{album}));
            long overallSize = ScanHelperKt.totalSize(folderResult.items);
            folderResult.total = overallSize;
        }
        // This check is what keeps empty albums out of the cache, so a later scan rebuilds them
        // instead of replaying an empty one.
        if (folderResult.items.size() != 0) {
            ScanEntry firstItem = folderResult.items.get(0);
            ArrayList<ScanEntry> nested = firstItem.children;
            if (nested != null) {
                Intrinsics.checkNotNull(nested);
                if (nested.size() != 0) {
                    ScanResultCache.INSTANCE.put(133, folderResult);
                }
            }
        }
        callback.onResult(scanType, JunkCategory.IMAGE, folderResult, null);
    }

    /**
     * Same steps as buildFolderAlbum, using the similar-image builder and result type 134. On the
     * non-cached path it is reached through the thread started in the cache-hit branch of scan.
     */
    public final void buildSimilarAlbum(ScanType scanType, ArrayList<ScanEntry> source, ScanCallbacks callback) {
        AlbumBuilder builder = (AlbumBuilder) similarBuilder.getValue();
        ScanEntry result = builder.build(source);
        TypedScanResult similarResult = new TypedScanResult(134);
        if (result != null) {
            similarResult.setItems(CollectionsKt.arrayListOf(new ScanEntry[]{result}));
            long groupSize = ScanHelperKt.totalSize(similarResult.items);
            similarResult.total = groupSize;
        }
        if (similarResult.items.size() != 0) {
            ScanEntry topEntry = similarResult.items.get(0);
            ArrayList<ScanEntry> topChildren = topEntry.children;
            if (topChildren != null) {
                Intrinsics.checkNotNull(topChildren);
                if (topChildren.size() != 0) {
                    ScanResultCache.INSTANCE.put(134, similarResult);
                }
            }
        }
        callback.onResult(scanType, JunkCategory.IMAGE, similarResult, null);
    }

    /**
     * Same steps as buildFolderAlbum, using the ItemMerger builder and result type 135. Both scan
     * paths call it on a thread named "scan-dim-image".
     */
    public final void buildDimAlbum(ScanType scanType, ArrayList<ScanEntry> source, ScanCallbacks callback) {
        AlbumBuilder builder = (AlbumBuilder) dimBuilder.getValue();
        ScanEntry dimAlbum = builder.build(source);
        TypedScanResult dimResult = new TypedScanResult(135);
        if (dimAlbum != null) {
            dimResult.setItems(CollectionsKt.arrayListOf(new ScanEntry[]{dimAlbum}));
            long dimSize = ScanHelperKt.totalSize(dimResult.items);
            dimResult.total = dimSize;
        }
        if (dimResult.items.size() != 0) {
            ScanEntry topEntry = dimResult.items.get(0);
            ArrayList<ScanEntry> topChildren = topEntry.children;
            if (topChildren != null) {
                Intrinsics.checkNotNull(topChildren);
                if (topChildren.size() != 0) {
                    ScanResultCache.INSTANCE.put(135, dimResult);
                }
            }
        }
        callback.onResult(scanType, JunkCategory.IMAGE, dimResult, null);
    }

    // Collects the leaf entries of the tree into out
    public final ArrayList<ScanEntry> flatten(ArrayList<ScanEntry> nodes, ArrayList<ScanEntry> out) {
        // A depth-first walk. Only nodes whose children is null are added, so a node with an
        // empty, non-null children list adds nothing. For example, a root with two folders of
        // three images each gives six entries.
        for (ScanEntry node : nodes) {
            ArrayList<ScanEntry> children = node.children;
            if (children != null) {
                ImageScanner scanner = ImageScanner.INSTANCE;
                Intrinsics.checkNotNull(children);
                scanner.flatten(children, out);
            } else {
                out.add(node);
            }
        }
        return out;
    }

    /**
     * Decides whether a media store path is kept. Null or empty paths are rejected, then GIFs,
     * then files that do not exist. Any exception while checking counts as invalid.
     */
    public final boolean isValidFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        String ext = FileSystemHelper.CacheCleaner.INSTANCE.extractExtension(filePath);
        // The comparison ignores case, so "GIF" and "Gif" are also excluded. A null extension does
        // not match, so the file is kept.
        if (StringsKt.equals("gif", ext, true)) {
            return false;
        }
        try {
            File f = new File(filePath);
            return f.exists();
        } catch (Exception e) {
            return false;
        }
    }
}
