/*
 * Builds scan entries of type 45 for temporary files, from a cursor row or a scanned directory
 * entry, and queues paths not yet known into ScanState.pendingQueue. A path is queued only when it
 * is absent from both CacheRegistry.countByPath and ScanState.retryCounts. Queuing then sets its
 * retry count to 1, so repeated scans queue a path once while that count stays.
 */
package app.media.loader;

public final class TempFileResolver extends app.media.parse.MediaScanParser {

    @Override
    public app.cache2.ScanEntry createFromCursor(android.content.Context context, android.database.Cursor cursor, String filePath) {
        app.cache2.ScanEntry scanEntry = new app.cache2.ScanEntry();
        scanEntry.type = 45;
        scanEntry.fileType = app.clean.model.FileType.UN_KNOW;
        scanEntry.readable = true;
        scanEntry.isIndexed = true;
        scanEntry.isQueued = true;
        scanEntry.timestamp = this.dateModified;
        scanEntry.filePath = filePath;
        scanEntry.size = this.fileSize;
        // Paths not known yet are queued once for indexing
        if (!app.cache2.CacheRegistry.countByPath.containsKey(filePath)) {
            if (!app.indexer.ScanState.retryCounts.containsKey(scanEntry.filePath)) {
                app.indexer.ScanState.pendingQueue.add(scanEntry);
                app.indexer.ScanState.retryCounts.put(scanEntry.filePath, 1);
            }
        }
        return scanEntry;
    }

    @Override
    public app.clean.model.FileType getFileType() {
        return app.clean.model.FileType.TEMP;
    }

    @Override
    public app.cache2.ScanEntry createEntry(android.content.Context context, app.clean.scan.ScanEntry leveledDir, long size, long dateModified) {
        String path;
        java.util.Set<app.cache2.ScanEntry.ScanRecord> records;
        java.lang.String recordUri;
        java.lang.String recordPath;
        app.cache2.ScanEntry scanEntry = new app.cache2.ScanEntry();
        scanEntry.type = 45;
        scanEntry.fileType = app.clean.model.FileType.UN_KNOW;
        scanEntry.readable = true;
        android.net.Uri fileUri = leveledDir.uri;
        if (fileUri == null) {
            path = leveledDir.path;
            if (path == null) {
                path = "";
            }
            scanEntry.filePath = path;
        } else {
            scanEntry.uriString = String.valueOf(fileUri);
            app.util5.ExternalStoragePaths.PathResolver pathResolver = app.util5.ExternalStoragePaths.PathResolver.INSTANCE;
            android.net.Uri resolvedUri = leveledDir.uri;
            String uriText = resolvedUri.toString();
            scanEntry.filePath = pathResolver.resolvePath(context, uriText);
            if (scanEntry.records == null) {
                scanEntry.records = new java.util.HashSet<>();
            }
            records = scanEntry.records;
            android.net.Uri recordFileUri = leveledDir.uri;
            recordUri = recordFileUri.toString();
            recordPath = scanEntry.filePath;
            records.add(new app.cache2.ScanEntry.ScanRecord(recordUri, recordPath, size, dateModified, "", ""));
        }
        scanEntry.timestamp = dateModified;
        scanEntry.size = size;
        // Entries under excluded or OBB-tree directories are returned without queuing, and this
        // method does not set isQueued or isIndexed for them.
        if (!leveledDir.isExcluded && !leveledDir.isInObbTree) {
            if (!app.cache2.CacheRegistry.countByPath.containsKey(scanEntry.filePath)) {
                scanEntry.isQueued = true;
                scanEntry.isIndexed = true;
                // The retryCounts check stops a path that was already queued once from being added
                // again.
                if (!app.cache2.CacheRegistry.countByPath.containsKey(scanEntry.filePath) && !app.indexer.ScanState.retryCounts.containsKey(scanEntry.filePath)) {
                    app.indexer.ScanState.pendingQueue.add(scanEntry);
                    app.indexer.ScanState.retryCounts.put(scanEntry.filePath, 1);
                }
            }
        }
        return scanEntry;
    }
}
