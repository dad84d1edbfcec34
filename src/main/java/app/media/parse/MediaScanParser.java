/*
 * Builds scan entries for media files, either from a media cursor row or from a directory-walk
 * record. It filters them, then sends copies to the recent and large-file queues. Subclasses
 * supply the file type and the actual entry construction. Both factory paths skip directories
 * unless the type is EMPTY_FILE, apply the size filter, and store the primary storage root in
 * entry.uri before labelling. That order matters because assignDisplayName reads path prefixes at
 * offsets computed from entry.uri.length().
 */
package app.media.parse;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.MediaColumns;

import java.io.File;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.clean.junk.AppContext;
import app.clean.model.FileType;

import app.scan.api.ResultFactory;
import app.cache2.CacheRegistry;
import app.cache2.ExternalStorageItem;
import app.cache2.ScanEntry;
import app.cache2.StorageVolumes;
import app.indexer.ScanState;
import app.cache.queue.CacheQueues;
import app.cleaner.scan.JunkCategory;
import app.util5.ExternalStoragePaths;
import app.util5.PackageLabels;
import app.util5.FilePaths;

public abstract class MediaScanParser implements ResultFactory {
    /**
     * Size of the last cursor row read; when the size column is absent it keeps the previous row's
     * value.
     */
    public long fileSize;
    /**
     * Modification time of the last cursor row, scaled to milliseconds when it looks like seconds;
     * a missing column leaves the previous value.
     */
    public long dateModified;

    /**
     * Drives the directory skip, the size filter, the camera label choice and the fileType given
     * to large-file copies.
     */
    public abstract FileType getFileType();

    /**
     * Builds the entry for createFromScan; a null result passes through the labelling and queueing
     * helpers, which ignore null.
     */
    public abstract ScanEntry createEntry(
            Context context, app.clean.scan.ScanEntry leveledDir, long filesRecord, long fileCount
    );

    /**
     * Reads size and modification time into the fields before delegating, so a subclass overload
     * can use them while building the entry.
     */
    @Override
    public ScanEntry createFromCursor(Cursor cursor, String filePath, JunkCategory internalScanType) {
        Intrinsics.checkNotNullParameter(cursor, "cursor");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

        Context context = AppContext.context();

        // Directories are only reported for the EMPTY_FILE type
        if (getFileType() != FileType.EMPTY_FILE) {
            if (isDirectoryPath(filePath)) {
                return null;
            }
        }

        int sizeIdx = cursor.getColumnIndex(MediaColumns.SIZE);
        if (sizeIdx >= 0) fileSize = cursor.getLong(sizeIdx);

        // Apply size filter
        if (!passesSizeFilter(fileSize, internalScanType)) {
            return null;
        }

        int mimeIdx = cursor.getColumnIndex(MediaColumns.MIME_TYPE);
        if (mimeIdx >= 0) cursor.getString(mimeIdx);

        int modIdx = cursor.getColumnIndex(MediaColumns.DATE_MODIFIED);
        if (modIdx >= 0) dateModified = cursor.getLong(modIdx);

        // date_modified may be stored as seconds or milliseconds
        if (dateModified * 1000 <= System.currentTimeMillis()) {
            dateModified *= 1000;
        }

        // The base overload returns null, so this path yields entries only when a subclass
        // overrides it.
        ScanEntry entry = createFromCursor(context, cursor, filePath);
        if (entry != null) {
            // Record the primary storage root path, or an empty string
            ExternalStorageItem sv = StorageVolumes.INSTANCE.getPrimaryVolume(context);
            String rootPath;
            if (sv == null || (rootPath = sv.rootPath) == null) {
                rootPath = "";
            }
            entry.uri = rootPath;
        }
        // Entries of type 0x2F are returned without a label and are not queued.
        boolean isApk = entry != null && entry.type == 0x2F;
        if (!isApk) {
            assignDisplayName(context, entry);
            queueRecent(context, entry, internalScanType);
            queueLargeFile(context, entry, internalScanType);
        }

        return entry;
    }

    public ScanEntry createFromCursor(Context context, Cursor cursor, String filePath) {
        return null;
    }

    /**
     * Example: category IMAGE passes any size, while a DOCUMENT-typed parser under another
     * category needs a size strictly above the setting, so a size equal to it is rejected.
     */
    public final boolean passesSizeFilter(long fileSize, JunkCategory internalScanType) {
        if (internalScanType == JunkCategory.AUDIO
                || internalScanType == JunkCategory.IMAGE
                || internalScanType == JunkCategory.VIDEO) {
            return true;
        }
        FileType ft = getFileType();
        if (ft == FileType.IMAGE || ft == FileType.VIDEO
                || ft == FileType.AUDIO || ft == FileType.DOCUMENT) {
            return fileSize > AppContext.INSTANCE.getSettings().getInvalidMediaFileSize();
        }
        return true;
    }

    /**
     * Unlike the cursor path, filesRecord stands in for the size check here, and the path comes
     * from the record's URI when it has one.
     */
    @Override
    public ScanEntry createFromScan(
            app.clean.scan.ScanEntry leveledDir, long filesRecord, long fileCount, JunkCategory internalScanType
    ) {
        Intrinsics.checkNotNullParameter(leveledDir, "leveledDir");
        Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");

        Context context = AppContext.context();

        // Resolve the path from the file URI when one is set
        Uri fileUri = leveledDir.uri;
        String folderPath;
        if (fileUri != null) {
            ExternalStoragePaths.PathResolver resolver = ExternalStoragePaths.PathResolver.INSTANCE;
            folderPath = resolver.resolvePath(context, fileUri.toString());
        } else {
            folderPath = leveledDir.path;
        }

        // Directories are only reported for the EMPTY_FILE type
        if (getFileType() != FileType.EMPTY_FILE) {
            if (isDirectoryPath(folderPath)) {
                return null;
            }
        }

        // Apply size filter
        if (!passesSizeFilter(filesRecord, internalScanType)) {
            return null;
        }

        ScanEntry entry = createEntry(context, leveledDir, filesRecord, fileCount);
        if (entry != null) {
            // Record the primary storage root path, or an empty string
            ExternalStorageItem dir = StorageVolumes.INSTANCE.getPrimaryVolume(context);
            String rootPath;
            if (dir == null || (rootPath = dir.rootPath) == null) {
                rootPath = "";
            }
            entry.uri = rootPath;
        }
        // Type 0x14 entries skip labelling and the recent queue but can still reach the large-file
        // queue; 0x2F entries skip all three.
        boolean isDir = entry != null && entry.type == 0x14;
        boolean isApk = entry != null && entry.type == 0x2F;
        if (!isDir && !isApk) {
            assignDisplayName(context, entry);
            queueRecent(context, entry, internalScanType);
        }
        if (!isApk) {
            queueLargeFile(context, entry, internalScanType);
        }

        return entry;
    }

    /**
     * Labels an entry from its lowercased path, looking for folder prefixes at an offset equal to
     * the stored root length.
     */
    public final void assignDisplayName(Context context, ScanEntry entry) {
        if (entry == null) return;
        String pathLower = entry.filePath.toLowerCase(Locale.US);

        int nameStart = 0;
        boolean dcimMatch = StringsKt.startsWith(pathLower, "dcim", entry.uri.length(), true);
        // By operator precedence this reads (dcimMatch && type 0x1E) || type 0x0D, so every 0x0D
        // entry gets the album label whatever its path.
        if (dcimMatch && entry.type == 0x1E || entry.type == 0x0D) {
            entry.displayName = "str_res_alis_album";
            return;
        }

        if (entry.fileType == FileType.VIDEO || entry.fileType == FileType.IMAGE) {
            if (dcimMatch) {
                // The offset skips the folder name plus one separator character: with a root
                // length of 20, the camera check starts at 25 after "dcim" and at 29 after
                // "pictures".
                nameStart = entry.uri.length() + 5;
            } else if (StringsKt.startsWith(pathLower, "pictures", entry.uri.length(), true)) {
                nameStart = entry.uri.length() + 9;
            }
            if (nameStart > 0) {
                // Case-insensitivity is not needed because the path was already lowercased.
                if (StringsKt.startsWith(pathLower, "camera", nameStart, false)) {
                    // Uses this parser's file type rather than the entry's own fileType to choose
                    // between the image and video label.
                    entry.displayName = getFileType() == FileType.IMAGE ? "str_res_alis_camera_image" : "str_res_alis_camera_video";
                    return;
                } else if (StringsKt.startsWith(pathLower, "screenshots", nameStart, false)) {
                    entry.displayName = "str_res_alis_screenshots";
                    return;
                }
                String name = FilePaths.INSTANCE.getInstance().parentDirOf(pathLower);
                entry.displayName = name != null ? name : "";
                return;
            }
        }

        // Reached for non-image, non-video entries, or when neither folder prefix matched; a
        // package segment found here takes precedence over the plain root segment.
        String pkg = FilePaths.INSTANCE.getInstance().androidDataSegment(entry.uri, pathLower);
        if (pkg == null || pkg.length() == 0) {
            String dirName = FilePaths.INSTANCE.getInstance().rootSegment(entry.uri, pathLower);
            entry.displayName = dirName != null ? dirName : "";
        } else {
            String displayName = PackageLabels.labeler.getLabel(context, pkg);
            entry.displayName = displayName != null ? displayName : "";
            // Records the raw package segment, while displayName holds the resolved label.
            entry.normalizedName = pkg;
        }
        // Only audio entries whose resolved label exactly equals the literal get the resource-key
        // replacement.
        if (entry.fileType == FileType.AUDIO && Intrinsics.areEqual("qqmusic", entry.displayName)) {
            entry.displayName = "str_res_alis_qq_music";
        }
    }

    /**
     * Adds a copy of an entry modified within the recent window to the queue chosen by scan
     * category. Example: now 10,000 ms and window 3,000 ms give a cutoff of 7,000, and a timestamp
     * of exactly 7,000 still qualifies.
     */
    public final void queueRecent(Context context, ScanEntry entry, JunkCategory internalScanType) {
        ScanEntry copy;
        if (entry != null) {
            long cutoff = System.currentTimeMillis() - AppContext.INSTANCE.getSettings().getRecentFileMs();
            if (entry.timestamp >= cutoff) {
                copy = new ScanEntry();
                copy.selected = false;
                copy.checked = false;
                copy.filePath = entry.filePath;
                copy.parent = entry.parent;
                copy.label = entry.label;
                copy.mimeType = entry.mimeType;
                copy.fileName = entry.fileName;
                copy.rank = entry.rank;
                copy.summary = entry.summary;
                copy.description = entry.description;
                copy.alias = entry.alias;
                copy.title = entry.title;
                copy.hash = entry.hash;
                copy.tag = entry.tag;
                copy.priority = entry.priority;
                copy.name = entry.name;
                copy.readable = true;
                copy.size = entry.size;
                copy.detail = entry.detail;
                copy.timestamp = entry.timestamp;
                // The copy is retyped 0x1E with an unknown file type, so relabelling it takes the
                // album branch when the path has the dcim prefix.
                copy.type = 0x1E;
                copy.fileType = FileType.UN_KNOW;
                copy.uri = entry.uri;
                copy.thumbnail = entry.thumbnail;

                assignDisplayName(context, copy);
                switch (internalScanType) {
                    case MEDIA:
                        CacheQueues.recentQueue.add(copy);
                        break;
                    case FULL_SCAN:
                        ScanState.recentQueue.add(copy);
                        break;
                    default:
                        CacheRegistry.recentQueue.add(copy);
                }
            }
        }
    }

    /**
     * Adds a copy of a large entry to the queue for its scan category, at most once per file path
     * across all categories.
     */
    public final void queueLargeFile(Context context, ScanEntry entry, JunkCategory internalScanType) {
        ScanEntry copy;
        if (entry != null) {
            // Integer division truncates to whole MiB: one byte short of 150 MiB counts as 149, so
            // a threshold of 150 rejects it.
            long sizeMb = entry.size / (1024 * 1024);
            if (sizeMb >= AppContext.INSTANCE.getSettings().getLargeFileSize()) {
                copy = new ScanEntry();
                copy.selected = false;
                copy.checked = false;
                copy.filePath = entry.filePath;
                copy.parent = entry.parent;
                copy.label = entry.label;
                copy.mimeType = entry.mimeType;
                copy.fileName = entry.fileName;
                copy.rank = entry.rank;
                copy.summary = entry.summary;
                copy.description = entry.description;
                copy.alias = entry.alias;
                copy.title = entry.title;
                copy.hash = entry.hash;
                copy.tag = entry.tag;
                copy.priority = entry.priority;
                copy.name = entry.name;
                copy.readable = true;
                copy.size = entry.size;
                copy.detail = entry.detail;
                copy.timestamp = entry.timestamp;
                // Type 0x0D makes assignDisplayName return the album label for every large-file
                // copy.
                copy.type = 0x0D;
                copy.fileType = getFileType();
                copy.uri = entry.uri;
                copy.thumbnail = entry.thumbnail;

                assignDisplayName(context, copy);
                // seenPaths is shared by all three large queues, so a path queued under one
                // category is never queued again under another.
                if (!CacheRegistry.seenPaths.containsKey(copy.filePath)) {
                    switch (internalScanType) {
                        case MEDIA:
                            CacheQueues.largeQueue.add(copy);
                            break;
                        case FULL_SCAN:
                            ScanState.largeQueue.add(copy);
                            break;
                        default:
                            CacheRegistry.largeQueue.add(copy);
                    }
                    CacheRegistry.seenPaths.put(copy.filePath, 1);
                }
            }
        }
    }

    /**
     * Any exception from building or probing the File, such as a null path from the URI resolver,
     * is treated as not a directory.
     */
    public final boolean isDirectoryPath(String path) {
        try {
            File file = new File(path);
            return file.exists() && file.isDirectory();
        } catch (Exception ignored) {
            return false;
        }
    }
}
