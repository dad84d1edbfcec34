/*
 * Builds scan entries of type 18 with unknown file type, from either a cursor row or a scanned
 * directory entry, and gives each a display path in fullPath. Normally that path joins the primary
 * storage volume root with the entry path. Browser download directories instead get one label
 * cached for the process. createEntry also hands entries whose path is absent from
 * CacheRegistry.countByPath to ScanState.mediaQueue and sets their retry count to 1.
 */
package app.media.loader;

public final class FileCache extends app.media.parse.MediaScanParser {

    /** UC Browser label shared by directory entries; looked up once per process. */
    static String browserLabel;

    @Override
    public app.cache2.ScanEntry createFromCursor(android.content.Context context, android.database.Cursor cursor, String filePath) {
        app.cache2.ScanEntry scanEntry = new app.cache2.ScanEntry();
        scanEntry.type = 18;
        scanEntry.fileType = app.clean.model.FileType.UN_KNOW;
        scanEntry.readable = true;
        scanEntry.filePath = filePath;
        scanEntry.timestamp = this.dateModified;
        scanEntry.size = this.fileSize;
        scanEntry.isIndexed = false;
        scanEntry.isQueued = false;
        scanEntry.hidden = false;
        app.util5.FilePaths.PathOps pathJoiner = app.util5.FilePaths.INSTANCE.getInstance();
        app.cache2.ExternalStorageItem resolvePrimary = app.cache2.StorageVolumes.INSTANCE.getPrimaryVolume(context);
        String rootPath;
        // A missing volume and a volume without a root both become an empty root, so rootSegment
        // never gets a null first argument.
        if (resolvePrimary == null || (rootPath = resolvePrimary.rootPath) == null) {
            rootPath = "";
        }
        String joinedPath = pathJoiner.rootSegment(rootPath, filePath);
        // A null join result is stored as "", so fullPath is never null.
        scanEntry.fullPath = joinedPath != null ? joinedPath : "";
        return scanEntry;
    }

    @Override
    public app.clean.model.FileType getFileType() {
        return app.clean.model.FileType.UN_KNOW;
    }

    @Override
    public app.cache2.ScanEntry createEntry(android.content.Context context, app.clean.scan.ScanEntry leveledDir, long size, long dateModified) {
        String rootPath;
        String joinedPath;
        app.cache2.ScanEntry scanEntry = new app.cache2.ScanEntry();
        scanEntry.type = 18;
        scanEntry.fileType = app.clean.model.FileType.UN_KNOW;
        scanEntry.readable = true;
        android.net.Uri fileUri = leveledDir.uri;
        // Without a URI the plain path is used, with null mapped to "". With a URI, the path is
        // resolved from the URI text and the URI string is kept as well.
        if (fileUri == null) {
            scanEntry.filePath = leveledDir.path;
            if (scanEntry.filePath == null) {
                scanEntry.filePath = "";
            }
        } else {
            app.util5.ExternalStoragePaths.PathResolver pathResolver = app.util5.ExternalStoragePaths.PathResolver.INSTANCE;
            String uriText = fileUri.toString();
            scanEntry.filePath = pathResolver.resolvePath(context, uriText);
            android.net.Uri currentUri = leveledDir.uri;
            scanEntry.uriString = currentUri.toString();
        }
        scanEntry.timestamp = dateModified;
        scanEntry.size = size;
        scanEntry.isIndexed = false;
        scanEntry.isQueued = false;
        scanEntry.hidden = false;
        if (leveledDir.isUcDownloads) {
            // Directory entries share one cached label taken from the installed UC Browser app
            if (android.text.TextUtils.isEmpty(browserLabel)) {
                java.lang.String labelFor = app.util5.PackageLabels.labeler.getLabel(context, "com.UCMobile.intl");
                if (android.text.TextUtils.isEmpty(labelFor)) {
                    browserLabel = app.util5.PackageLabels.labeler.getLabel(context, "com.uc.browser.en");
                } else {
                    browserLabel = labelFor;
                }
                if (android.text.TextUtils.isEmpty(browserLabel)) {
                    // The last resort derives the label from the entry's own path through
                    // rootSegment.
                    browserLabel = app.util5.FilePaths.INSTANCE.getInstance().rootSegment(scanEntry.uri, scanEntry.filePath);
                }
            }
            scanEntry.fullPath = browserLabel != null ? browserLabel : "";
        } else {
            app.util5.FilePaths.PathOps pathJoiner = app.util5.FilePaths.INSTANCE.getInstance();
            String entryPath = scanEntry.filePath;
            app.cache2.ExternalStorageItem resolvePrimary = app.cache2.StorageVolumes.INSTANCE.getPrimaryVolume(context);
            if (resolvePrimary == null || (rootPath = resolvePrimary.rootPath) == null) {
                rootPath = "";
            }
            joinedPath = pathJoiner.rootSegment(rootPath, entryPath);
            scanEntry.fullPath = joinedPath != null ? joinedPath : "";
        }
        // Only countByPath is checked here, so a path already present in retryCounts is queued
        // again and its count is reset to 1.
        if (!app.cache2.CacheRegistry.countByPath.containsKey(scanEntry.filePath)) {
            app.indexer.ScanState.mediaQueue.add(scanEntry);
            app.indexer.ScanState.retryCounts.put(scanEntry.filePath, 1);
        }
        return scanEntry;
    }
}
