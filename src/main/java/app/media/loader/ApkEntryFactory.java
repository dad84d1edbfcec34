/*
 * Builds APK scan entries from either a media-store cursor row or a file-walk entry, filling type,
 * size, time and path, then attaching package metadata that PackageInfoCache looks up by file
 * path. Both builders take package name, source directory and labels from that one lookup, falling
 * back to null or empty strings, and mark the entry checked when nothing is found. The file-walk
 * builder also feeds the shared ScanState queues, using retryCounts as a seen-set so a path
 * already known to it or to CacheRegistry is not queued again.
 */
package app.media.loader;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;

import app.cache2.CacheRegistry;
import app.cache2.ScanEntry;
import app.indexer.ScanState;
import app.info.AppInfo;
import app.info.PackageInfoCache;
import app.util5.ExternalStoragePaths;
import app.util5.PackageLabels;
import app.clean.model.FileType;

/**
 * Scan parser for APK file entries.
 */
public final class ApkEntryFactory extends app.media.parse.MediaScanParser {

    @Override
    public @NonNull ScanEntry createFromCursor(Context context,
            @NonNull Cursor cursor, @NonNull String path) {
        ScanEntry data = new ScanEntry();

        // Category code for APK files
        data.type = 40;
        data.fileType = FileType.APK;

        data.exists = true;
        data.hasThumbnail = false;
        data.recursive = false;

        // dateModified and fileSize are fields of the parent parser and the cursor is never read
        // here, so the entry gets whatever those fields hold at call time.
        data.timestamp = dateModified;
        data.size = fileSize;
        data.filePath = path;

        // Look up APK metadata by file path.
        AppInfo packageManagerInfo = PackageInfoCache.INSTANCE.load(path);

        // checked is true exactly when the lookup returns null; in that case normalizedName stays
        // null while sourceDir and label become empty strings.
        data.checked = packageManagerInfo == null;

        data.normalizedName =
                packageManagerInfo == null ? null : packageManagerInfo.packageName;
        data.sourceDir = packageManagerInfo != null && packageManagerInfo.packagePath != null
                ? packageManagerInfo.packagePath : "";
        data.label = packageManagerInfo != null && packageManagerInfo.name != null
                ? packageManagerInfo.name : "";
        // getLabel receives null when the lookup failed, and its result is stored unchanged.
        data.appLabel = PackageLabels.labeler.getLabel(context, packageManagerInfo != null ? packageManagerInfo.packageName : null);

        return data;
    }

    @Override
    public @NonNull FileType getFileType() {
        return FileType.APK;
    }

    @NonNull
    @Override
    public ScanEntry createEntry(Context context,
            @NonNull app.clean.scan.ScanEntry leveledDir, long fileSize, long lastModified) {
        ScanEntry scanEntry = new ScanEntry();
        scanEntry.fileType = FileType.APK;
        scanEntry.exists = true;

        // A URI-backed entry gets its path resolved from the URI string and keeps the URI itself;
        // otherwise the raw path is used, or "" when that is null.
        if (leveledDir.uri != null) {
            scanEntry.filePath = ExternalStoragePaths.PathResolver.INSTANCE.resolvePath(context, leveledDir.uri.toString());
            scanEntry.uriString = leveledDir.uri.toString();
        } else {
            scanEntry.filePath = leveledDir.path != null ? leveledDir.path : "";
        }

        scanEntry.timestamp = lastModified;
        scanEntry.size = fileSize;

        scanEntry.hasThumbnail = false;
        scanEntry.recursive = false;

        // Excluded entries and those under the OBB tree keep type 40 and skip the lookup, so
        // checked, normalizedName, sourceDir, label and appLabel are not set here.
        if (leveledDir.isExcluded || leveledDir.isInObbTree) {
            scanEntry.type = 40;
        } else {
            AppInfo packageManagerInfo = PackageInfoCache.INSTANCE.load(scanEntry.filePath);
            // Category code for APKs that get metadata looked up
            scanEntry.type = 7;

            scanEntry.checked = packageManagerInfo == null;

            scanEntry.normalizedName =
                    packageManagerInfo == null ? null : packageManagerInfo.packageName;
            scanEntry.sourceDir = packageManagerInfo != null && packageManagerInfo.packagePath != null
                    ? packageManagerInfo.packagePath : "";
            scanEntry.label = packageManagerInfo != null && packageManagerInfo.name != null
                    ? packageManagerInfo.name : "";
            scanEntry.appLabel = PackageLabels.labeler.getLabel(context,
                    packageManagerInfo != null ? packageManagerInfo.packageName : null);
        }

        // Add to pending stack if not already present
        if (!CacheRegistry.countByPath.containsKey(scanEntry.filePath)) {
            // A path is queued only if neither CacheRegistry nor retryCounts holds it; putting 1
            // afterwards stops later calls for the same path, even "" from a path-less entry, from
            // queueing it again.
            if (!ScanState.retryCounts.containsKey(scanEntry.filePath)) {
                ScanState.apkQueue.add(scanEntry);
                // Only entries that went through the metadata lookup (type 7) also go to obbQueue,
                // while type 40 entries reach apkQueue alone.
                if (scanEntry.type == 7) {
                    ScanState.obbQueue.add(scanEntry);
                }
                ScanState.retryCounts.put(scanEntry.filePath, 1);
            }
        }

        return scanEntry;
    }
}
