package app.cache2;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;

public final class ScanEntry {
    public static final IdGenerator ID_GENERATOR = new IdGenerator();
    /**
     * Entries and records share this counter, so their ids are unique across both kinds. The first
     * id issued is 1.
     */
    public static AtomicLong counter = new AtomicLong(0);

    public ArrayList<ScanEntry> children;
    public int level;
    public Set<ScanRecord> records;
    public Set<String> uniquePaths;
    public String note, summary, hash, uri, filePath, fileName,
            normalizedName, displayName, thumbnail, parent,
            label, description, tag, mimeType;
    public long size, accessTime, expiresAt, timestamp;
    public boolean selected, checked, readable, cacheable, flagged, visible, expanded;
    public int rank, depth, priority;
    /** Scan state of a cache-rule entry (2 once found by the prefetch workers); prefetchable marks a default-level one. */
    public int state;
    public boolean prefetchable;
    // Filled by the scanners and read by JunkNode.Builder: type is the entry's kind code, fileNames
    // the package or file names it covers, hasSize whether the sizes below are known.
    public int type, fileCount;
    public boolean hasSize, hidden, installed, broken;
    public String title, alias, name, sizeText, detail, backupPath;
    public long cleanable, reclaimable, order;
    public Set<String> fileNames;
    // Set by the media loaders: uriString keeps the raw document uri next to the resolved
    // filePath, fullPath the path label joined from the storage root, duration the media length.
    public String uriString, fullPath, thumbnailPath, sourceDir, appLabel;
    public long duration;
    public boolean exists, hasThumbnail, recursive, isQueued, isIndexed, isFolder, isScanned;

    /**
     * Each new entry draws the next id from the shared counter.
     */
    public long id = ID_GENERATOR.next();
    public app.clean.model.FileType fileType = app.clean.model.FileType.UN_KNOW;

    /**
     * Most text fields start empty rather than null. However, note, normalizedName, displayName,
     * parent and label stay null. Entries start visible and cacheable, and expiresAt and rank
     * start at -1 rather than 0.
     */
    public ScanEntry() {
        uri = "";
        filePath = "";
        fileName = "";
        visible = true;

        cacheable = true;
        summary = "";
        description = "";
        tag = "";

        expiresAt = -1L;
        rank = -1;
        hash = "";
        mimeType = "";
        thumbnail = "";
    }

    public final boolean isInstalled() {
        return this.installed;
    }

    public final boolean isBroken() {
        return this.broken;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final long getId() {
        return id;
    }

    public final boolean isFlagged() {
        return this.flagged;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public static final class ScanRecord {
        public String fileUri;
        public String filePath;
        public long size;
        public long time;
        public String title;
        public String parent;
        public long id;

        /**
         * All four string arguments must be non-null. Each record takes its id from the same
         * sequence as the entries.
         */
        public ScanRecord(String fileUri, String filePath, long size, long time, String title, String parent) {
            Intrinsics.checkNotNullParameter(fileUri, "fileUri");
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(parent, "parent");
            this.fileUri = fileUri;
            this.filePath = filePath;
            this.size = size;
            this.time = time;
            this.title = title;
            this.parent = parent;
            this.id = ID_GENERATOR.next();
        }
    }

    public static final class IdGenerator {
        public final long next() {
            return counter.incrementAndGet();
        }
    }
}
