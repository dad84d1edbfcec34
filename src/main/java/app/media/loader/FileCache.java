package app.media.loader;

/**
 * Entries from this parser are never flagged indexed, queued or hidden. Uncached paths go to
 * secondaryQueue rather than pendingQueue.
 */
public final class FileCache extends app.ScanDirInfo.MediaScanParser {

    @Override
    public app.cache2.ScanEntry createFromCursor(android.content.Context context, android.database.Cursor cursor, String filePath) {
        app.cache2.ScanEntry scanEntry = new app.cache2.ScanEntry();
        scanEntry.category = 18;
        scanEntry.fileType = app.clean.model.FileType.UN_KNOW;
        scanEntry.readable = true;
        scanEntry.path = filePath;
        scanEntry.dateModified = this.dateModified;
        scanEntry.size = this.defaultSize;
        scanEntry.isIndexed = false;
        scanEntry.isQueued = false;
        scanEntry.isHidden = false;
        app.util5.PathUtils2.PathJoiner pathJoiner = app.util5.PathUtils2.instance;
        app.cache2.ExternalStorageItem resolvePrimary = app.cache2.StorageVolumes.instance.resolvePrimary(context);
        String rootPath;
        // With no primary volume or root path, an empty root is joined, so joinPath never gets a
        // null second argument.
        if (resolvePrimary == null || (rootPath = resolvePrimary.rootPath) == null) {
            rootPath = "";
        }
        String joinedPath = pathJoiner.joinPath(filePath, rootPath);
        // fullPath is never null. A null join result is stored as an empty string.
        scanEntry.fullPath = joinedPath != null ? joinedPath : "";
        return scanEntry;
    }

    @Override
    public app.clean.model.FileType getFileType() {
        return app.clean.model.FileType.UN_KNOW;
    }

    @Override
    public app.cache2.ScanEntry createFromDir(android.content.Context context, app.dirs.LeveledDir leveledDir, long size, long dateModified) {
        String rootPath;
        String joinedPath;
        app.cache2.ScanEntry scanEntry = new app.cache2.ScanEntry();
        scanEntry.category = 18;
        scanEntry.fileType = app.clean.model.FileType.UN_KNOW;
        scanEntry.readable = true;
        android.net.Uri fileUri = leveledDir.fileUri;
        if (fileUri == null) {
            scanEntry.path = leveledDir.path;
            if (scanEntry.path == null) {
                scanEntry.path = "";
            }
        } else {
            app.util5.ExternalStoragePaths.PathResolver pathResolver = app.util5.ExternalStoragePaths.instance;
            String uriText = fileUri.toString();
            scanEntry.path = pathResolver.resolve(context, uriText);
            android.net.Uri currentUri = leveledDir.fileUri;
            scanEntry.uriString = currentUri.toString();
        }
        scanEntry.dateModified = dateModified;
        scanEntry.size = size;
        scanEntry.isIndexed = false;
        scanEntry.isQueued = false;
        scanEntry.isHidden = false;
        if (leveledDir.isDirectory) {
            // Directory entries share one cached label taken from the installed UC Browser app
            if (android.text.TextUtils.isEmpty(app.indexer.ScanState.browserPackage)) {
                java.lang.String labelFor = app.util5.PackageLabels.instance.labelFor(context, "com.UCMobile.intl");
                // The second package name is tried only when the first gives an empty label.
                if (android.text.TextUtils.isEmpty(labelFor)) {
                    app.indexer.ScanState.browserPackage = app.util5.PackageLabels.instance.labelFor(context, "com.uc.browser.en");
                } else {
                    app.indexer.ScanState.browserPackage = labelFor;
                }
                if (android.text.TextUtils.isEmpty(app.indexer.ScanState.browserPackage)) {
                    app.indexer.ScanState.browserPackage = app.util5.PathUtils2.instance.joinPath(scanEntry.uri, scanEntry.path);
                }
            }
            // fullPath falls back to an empty string when no label was found.
            scanEntry.fullPath = app.indexer.ScanState.browserPackage != null ? app.indexer.ScanState.browserPackage : "";
        } else {
            app.util5.PathUtils2.PathJoiner pathJoiner = app.util5.PathUtils2.instance;
            String entryPath = scanEntry.path;
            app.cache2.ExternalStorageItem resolvePrimary = app.cache2.StorageVolumes.instance.resolvePrimary(context);
            if (resolvePrimary == null || (rootPath = resolvePrimary.rootPath) == null) {
                rootPath = "";
            }
            joinedPath = pathJoiner.joinPath(entryPath, rootPath);
            scanEntry.fullPath = joinedPath != null ? joinedPath : "";
        }
        // Unlike the temp parser, this does not check retryCounts. Each call for an uncached path
        // adds it again and resets its count to 1.
        if (!app.cache2.CacheRegistry.countByPath.containsKey(scanEntry.path)) {
            app.indexer.ScanState.secondaryQueue.add(scanEntry);
            app.indexer.ScanState.retryCounts.put(scanEntry.path, 1);
        }
        return scanEntry;
    }
}
