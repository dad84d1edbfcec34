package app.engine;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.cache2.ScanEntry;
import app.cache2.ScanResultCache;
import app.cache2.TypedScanResult;
import app.clean.model.ScanType;
import app.cleaner.scan.FileExtensions;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ScanCallbacks;
import app.scan.engine.MediaScanner;
import app.util5.MimeUtils;

/**
 * Walks the primary external storage on its own thread and reports the files one rule picks
 * (by extension, size, folder or emptiness): onScanning for each file, then one onResult whose
 * TypedScanResult holds an entry per file. checkScanType cancels a running walk. A result with a
 * cache id of 100 or more is also kept in ScanResultCache under that id.
 */
public class FileTypeScanEngine implements MediaScanner {

    /** Picks the files (or, for EMPTY_FOLDER, folders) an engine reports. */
    public interface Rule {
        boolean matches(File file);
    }

    public static final long LARGE_FILE_BYTES = 10L * 1024 * 1024;
    private static final int MAX_DEPTH = 16;

    public static final FileTypeScanEngine APK = new FileTypeScanEngine("scan-apk-files", JunkCategory.APK, 101, ext(FileExtensions.APK_EXTENSIONS));
    public static final FileTypeScanEngine LOG = new FileTypeScanEngine("scan-log", JunkCategory.LOG, -1, ext(FileExtensions.LOG_EXTENSIONS));
    public static final FileTypeScanEngine TEMP = new FileTypeScanEngine("scan-temp", JunkCategory.SYSTEM_GARBAGE, 123, ext(FileExtensions.TEMP_EXTENSIONS));
    public static final FileTypeScanEngine VIDEO = new FileTypeScanEngine("scan-video-files", JunkCategory.VIDEO, -1, ext(FileExtensions.VIDEO_EXTENSIONS));
    public static final FileTypeScanEngine AUDIO = new FileTypeScanEngine("scan-audio", JunkCategory.AUDIO, -1, ext(FileExtensions.AUDIO_EXTENSIONS));
    public static final FileTypeScanEngine DOCUMENT = new FileTypeScanEngine("scan-document-files", JunkCategory.DOCUMENT, 119, ext(FileExtensions.DOCUMENT_EXTENSIONS));
    public static final FileTypeScanEngine PHOTO = new FileTypeScanEngine("scan-photo", JunkCategory.IMAGE, -1,
            f -> f.isFile() && MimeUtils.helper.isImage(MimeUtils.helper.getMimeType(extensionOf(f.getName()))));
    public static final FileTypeScanEngine LARGE_FILE = new FileTypeScanEngine("scan-large", JunkCategory.FULL_SCAN, 105,
            f -> f.isFile() && f.length() >= LARGE_FILE_BYTES);
    public static final FileTypeScanEngine THUMBNAIL = new FileTypeScanEngine("scan-thumbnail", JunkCategory.MORE, 104,
            f -> f.isFile() && f.getParentFile() != null && ".thumbnails".equalsIgnoreCase(f.getParentFile().getName()));
    // Reported under a category the deep scan's router only counts: the full scan then
    // lists its cached result (110) as the empty-folder group.
    public static final FileTypeScanEngine EMPTY_FOLDER = new FileTypeScanEngine("scan-empty-folder", JunkCategory.LOG, 110,
            f -> {
                String[] names = f.isDirectory() ? f.list() : null;
                return names != null && names.length == 0;
            });

    /** ScanEntry.type of the entries made, the case JunkNode.build turns into a node (0: none). */
    private int entryType;

    /**
     * When set, the result holds one entry of this type: the titled node of temp files (12) or empty
     * folders (11) with the found entries as its children, or the thumbnails node
     * (44) listing their paths.
     */
    private int groupType;

    static {
        DOCUMENT.entryType = 22;
        AUDIO.entryType = 17;
        TEMP.entryType = 6;
        TEMP.groupType = 12;
        EMPTY_FOLDER.entryType = 10;
        EMPTY_FOLDER.groupType = 11;
        THUMBNAIL.groupType = 44;
    }

    private final String threadName;
    private final JunkCategory category;
    private final int cacheId;
    private final Rule rule;
    private volatile boolean cancelled;

    public FileTypeScanEngine(String threadName, JunkCategory category, int cacheId, Rule rule) {
        this.threadName = threadName;
        this.category = category;
        this.cacheId = cacheId;
        this.rule = rule;
    }

    /** Sets the ScanEntry.type of the entries made (e.g. 18, a downloaded file); returns this engine. */
    public FileTypeScanEngine entries(int type) {
        entryType = type;
        return this;
    }

    static Rule ext(final List<String> extensions) {
        return f -> {
            if (!f.isFile()) {
                return false;
            }
            String name = f.getName().toLowerCase(Locale.ROOT);
            for (String e : extensions) {
                if (name.endsWith(e)) {
                    return true;
                }
            }
            return false;
        };
    }

    static String extensionOf(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : name.substring(dot + 1);
    }

    /** The folder walked; the primary external storage. */
    protected File root() {
        return Environment.getExternalStorageDirectory();
    }

    @Override
    public void checkScanType(ScanType scanType) {
        cancelled = true;
    }

    @Override
    public void scan(final ScanType scanType, final ScanCallbacks callback) {
        cancelled = false;
        Thread t = new Thread(() -> {
            TypedScanResult result = scanNow(scanType, callback);
            if (!cancelled) {
                callback.onResult(scanType, category, result, null);
            }
        }, threadName);
        t.setDaemon(true);
        t.start();
    }

    /** Runs the walk on the calling thread and returns (and caches) the result. */
    public TypedScanResult scanNow(ScanType scanType, ScanCallbacks callback) {
        ArrayList<ScanEntry> found = new ArrayList<>();
        File root = root();
        if (root != null && root.isDirectory()) {
            walk(root, 0, scanType, callback, found);
        }
        TypedScanResult result = new TypedScanResult(cacheId);
        long total = 0;
        for (ScanEntry e : found) {
            total += e.size;
        }
        result.setItems(groupType == 0 || found.isEmpty() ? found : grouped(found, total));
        result.total = total;
        result.count = found.size();
        if (cacheId >= 100 && !cancelled) {
            ScanResultCache.put(cacheId, result);
        }
        return result;
    }

    /** The one entry of groupType that holds the found entries. */
    private ArrayList<ScanEntry> grouped(ArrayList<ScanEntry> found, long total) {
        ScanEntry group = new ScanEntry();
        group.type = groupType;
        group.fileCount = found.size();
        if (groupType == 44) {
            group.summary = "str_res_alis_gallery_thumbnails";
            group.description = "str_res_alis_gallery_thumbnail_advice";
            group.size = total;
            group.hasSize = true;
            group.fileNames = new java.util.HashSet<>();
            for (ScanEntry e : found) {
                group.fileNames.add(e.filePath);
            }
        } else {
            group.children = found;
        }
        ArrayList<ScanEntry> items = new ArrayList<>();
        items.add(group);
        return items;
    }

    private void walk(File dir, int depth, ScanType scanType, ScanCallbacks callback, List<ScanEntry> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (cancelled) {
                return;
            }
            if (rule.matches(f)) {
                ScanEntry e = new ScanEntry();
                e.type = entryType;
                e.filePath = f.getAbsolutePath();
                e.fileName = f.getName();
                e.title = f.getName();
                e.summary = e.filePath;
                e.parent = f.getParent();
                e.size = f.isFile() ? f.length() : 0L;
                e.hasSize = true;
                e.fileCount = 1;
                e.timestamp = f.lastModified();
                e.mimeType = String.valueOf(MimeUtils.helper.getMimeType(extensionOf(f.getName())));
                out.add(e);
                if (callback != null) {
                    callback.onScanning(scanType, category, out.size(), e.filePath, e.size, null);
                }
            }
            if (f.isDirectory() && depth < MAX_DEPTH) {
                walk(f, depth + 1, scanType, callback, out);
            }
        }
    }
}
