package app.clean.scan;

import android.net.Uri;

import app.indexer.DocumentFileWrapper;

/**
 * One file or folder found by the scan, holding a path or a uri. When both are set, the scanner
 * lists the folder through the uri.
 */
public final class ScanEntry {
    public String path;
    public Uri uri;
    public int depth;
    public boolean isEmptyFolder;

    public boolean isEmptyLeaf;
    public boolean isObb;
    public boolean isInObbTree;
    public boolean isDownload;
    public boolean isCamera;
    public boolean isMediaRoot;
    public boolean isImage;
    public boolean isAndroid;
    public boolean isData;
    public boolean isAppFolder;
    public boolean isSocialApp;
    public boolean isScreenshots;
    public boolean isMisc;
    public boolean isUcDownloads;
    public boolean isExcluded;
    /** The file or folder is hidden (its name starts with a dot). */
    public boolean isHidden;
    /** Set once the indexer has handed the entry to its folder scan. */
    public boolean isScanned;
    /** Content-kind flags the indexer's routing reads. */
    public boolean isApk;
    public boolean isArchive;
    public boolean isAudio;
    public boolean isVideo;
    public boolean isDocument;
    public DocumentFileWrapper documentFile;
}
