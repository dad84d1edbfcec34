/*
 * Sends each scanned item to one of the result factories reached through ServiceLocator2 and
 * returns the entry that factory builds. scanDirectory first works out a lowercased name, a size
 * and a time: from the DocumentFileWrapper when the item has a Uri, and from the file system
 * otherwise. It then either records the item as a folder or passes it to scanFile with the
 * extension taken from that name. scanFile picks at most one factory by extension, name and
 * location, and may also hand the same item to the video item loader, the buffer factory and the
 * cache file loader.
 */
package app.indexer;

import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import app.cache2.ScanEntry;
import app.cleaner.scan.FileExtensions;
import app.cleaner.scan.JunkCategory;
import app.cleaner.scan.ServiceLocator2;
import app.scan.api.ResultFactory;
import app.util5.ExternalStoragePaths;
import app.util5.MimeUtils;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class MediaScanner {

    /**
     * Checks run in a fixed order and the first match wins: APK extensions or the name "temp", log
     * extensions or the name "log", fonts, subtitles, archives by extension, archives by name
     * ending, documents, a cache location, then image MIME types. For example, an extension listed
     * for both logs and documents goes to the log factory. When nothing matches, scanner stays
     * null and the method returns null.
     */
    public final ScanEntry scanFile(app.clean.scan.ScanEntry scanDirInfo, long size, String displayName, long lastModified, String extension) {
        ResultFactory scanner;
        // The labelled block lets the Uri cache check jump straight past the path check with the
        // scanner already chosen.
        resolved: {
            if (!CollectionsKt.contains(FileExtensions.APK_EXTENSIONS, extension) && !Intrinsics.areEqual(displayName, "temp")) {
                if (!CollectionsKt.contains(FileExtensions.LOG_EXTENSIONS, extension) && !Intrinsics.areEqual(displayName, "log")) {
                    if (CollectionsKt.contains(FileExtensions.FONT_EXTENSIONS, extension)) {
                        scanner = ServiceLocator2.getAudioItemLoader();
                    } else {
                        if (CollectionsKt.contains(FileExtensions.SUBTITLE_EXTENSIONS, extension)) {
                            scanner = ServiceLocator2.getImageCursorFactory();
                        } else {
                            if (CollectionsKt.contains(FileExtensions.ARCHIVE_EXTENSIONS, extension)) {
                                scanner = (ResultFactory) ServiceLocator2.fileCacheFactory.getValue();
                            } else {
                                // This second archive check catches names whose ending matches an
                                // archive entry even when the extension alone did not. The
                                // comparison is case-sensitive, and an empty list leaves
                                // nameMatches false.
                                ArrayList<String> archiveExtensions = FileExtensions.ARCHIVE_EXTENSIONS;
                                boolean nameMatches = false;
                                if (!(archiveExtensions instanceof Collection) || !archiveExtensions.isEmpty()) {
                                    Iterator<String> iterator = archiveExtensions.iterator();
                                    while (iterator.hasNext()) {
                                        if (StringsKt.endsWith(displayName, iterator.next(), false)) {
                                            nameMatches = true;
                                            break;
                                        }
                                    }
                                }

                                if (nameMatches) {
                                    scanner = (ResultFactory) ServiceLocator2.fileCacheFactory.getValue();
                                } else if (CollectionsKt.contains(FileExtensions.DOCUMENT_EXTENSIONS, extension)) {
                                    scanner = ServiceLocator2.getDocumentCacheFactory();
                                } else {
                                    // The Uri is lowercased first, so "%2Fcache%2F" matches as
                                    // well; a percent-encoded "/cache/" segment anywhere in the
                                    // Uri selects hashFunction.
                                    Uri uri = scanDirInfo.uri;
                                    if (uri != null) {
                                        String uriString = uri.toString();
                                        Locale locale = Locale.US;
                                        Intrinsics.checkNotNullExpressionValue(locale, "US");
                                        String lowerUri = uriString.toLowerCase(locale);
                                        Intrinsics.checkNotNullExpressionValue(lowerUri, "this as java.lang.String).toLowerCase(locale)");
                                        if (StringsKt.contains(lowerUri, "%2fcache%2f", false)) {
                                            scanner = (ResultFactory) ServiceLocator2.hashFunction.getValue();
                                            break resolved;
                                        }
                                    }

                                    // The path check runs only when the Uri check did not match,
                                    // including when the Uri is null, and unlike the Uri test it
                                    // is case-sensitive.
                                    boolean inCache = false;
                                    String path = scanDirInfo.path;
                                    if (path != null) {
                                        if (StringsKt.contains(path, "/cache/", false)) {
                                            inCache = true;
                                        }
                                    }

                                    // The image lookup is tried only for items with none of the
                                    // download, APK, document, archive or OBB flags. The extension
                                    // must also be longer than two characters counting its dot, so
                                    // ".jpg" qualifies but ".a" or a null extension does not.
                                    if (inCache) {
                                        scanner = (ResultFactory) ServiceLocator2.hashFunction.getValue();
                                    } else if (!scanDirInfo.isDownload && !scanDirInfo.isApk && !scanDirInfo.isDocument && !scanDirInfo.isArchive && !scanDirInfo.isInObbTree && extension != null && extension.length() > 2) {
                                        // strip the leading dot before the MIME lookup
                                        String bareExtension = extension.substring(1);
                                        Intrinsics.checkNotNullExpressionValue(bareExtension, "this as java.lang.String).substring(startIndex)");
                                        // Looks up the extension without its dot, e.g. "mp4";
                                        // supported types go to the temp cache factory.
                                        String mimeType = MimeUtils.helper.getMimeType(bareExtension);
                                        if (MimeUtils.helper.isImage(mimeType)) {
                                            scanner = (ResultFactory) ServiceLocator2.tempCacheFactory.getValue();
                                        } else {
                                            // A MIME type that is not an image leaves no factory
                                            // chosen on this route.
                                            scanner = null;
                                        }
                                    } else {
                                        scanner = null;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    scanner = ServiceLocator2.getLogEntryFactory();
                }
            } else {
                scanner = ServiceLocator2.getApkEntryFactory();
            }
        }

        // Only the chosen factory supplies the return value; the calls below discard what they
        // build.
        ScanEntry fileInfo = scanner != null ? scanner.createFromScan(scanDirInfo, size, lastModified, JunkCategory.FULL_SCAN) : null;
        // Audio and video entries also go to the video item loader, whichever route was chosen above.
        if (scanDirInfo.isAudio || scanDirInfo.isVideo) {
            ServiceLocator2.getVideoItemLoader().createFromScan(scanDirInfo, size, lastModified, JunkCategory.FULL_SCAN);
        }

        // Items that no route claimed go to the buffer factory instead, so each item reaches
        // either the chosen factory or this one.
        if (scanner == null) {
            ((ResultFactory) ServiceLocator2.buffer.getValue()).createFromScan(scanDirInfo, size, lastModified, JunkCategory.FULL_SCAN);
        }

        // 204800 bytes is 200 KiB. Larger files outside the flagged groups are also passed to
        // the cache file loader, which queues them by size.
        if (size > 204800 && !scanDirInfo.isDownload && !scanDirInfo.isApk && !scanDirInfo.isDocument && !scanDirInfo.isArchive && !scanDirInfo.isInObbTree) {
            ((ResultFactory) ServiceLocator2.cacheFileLoader.getValue()).createFromScan(scanDirInfo, size, lastModified, JunkCategory.FULL_SCAN);
        }

        // This is null when no route matched, even though the buffer factory still received the
        // item.
        return fileInfo;
    }

    /**
     * Returns null for a hidden, not yet scanned item whose size is above zero. Every other item
     * either goes to scanFile or is recorded as a folder.
     */
    public final ScanEntry scanDirectory(final app.clean.scan.ScanEntry scanDirInfo) {
        long fileSize;
        long lastModified;
        String fileName;
        Uri uri = scanDirInfo.uri;
        if (uri != null) {
            String uriString = uri.toString();
            // Every call that has a Uri overwrites this shared static with that item's Uri string,
            // so it holds the most recent one.
            ExternalStoragePaths.cachedRoot = uriString;
            Locale locale = Locale.US;
            Intrinsics.checkNotNullExpressionValue(locale, "US");
            // In this branch the whole lowercased Uri string serves as the name. The extension
            // then comes from its last dot, and the name tests in scanFile see the full Uri.
            fileName = uriString.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(fileName, "this as java.lang.String).toLowerCase(locale)");
            DocumentFileWrapper wrapper = scanDirInfo.documentFile;
            // Without a wrapper, both size and time fall back to 0, which sends the item down the
            // folder branch below.
            fileSize = wrapper == null ? 0L : wrapper.size;
            wrapper = scanDirInfo.documentFile;
            lastModified = wrapper == null ? 0L : wrapper.time;
        } else {
            String path = scanDirInfo.path;
            File file;
            // A null or empty path gives no File, so size and time stay 0 and the name is empty.
            if (path == null || path.length() == 0) {
                file = null;
            } else {
                file = new File(path);
            }

            // File.length() returns 0 for a missing file, which also leads to the folder branch.
            fileSize = file == null ? 0L : file.length();
            lastModified = file == null ? 0L : file.lastModified();
            if (file != null) {
                String name = file.getName();
                if (name != null) {
                    // Locale.ROOT here and Locale.US above both lowercase without using the device
                    // locale, so "IMG.JPG" becomes "img.jpg" on any device.
                    String lowerName = name.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerName, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                    fileName = lowerName == null ? "" : lowerName;
                } else {
                    fileName = "";
                }
            } else {
                fileName = "";
            }
        }

        // Example: size 0 with any flags goes to the folder scanner; size 5000 and not hidden goes
        // to scanFile; size 5000, hidden and already scanned is treated as a folder.
        if (fileSize > 0L && (!scanDirInfo.isHidden || !scanDirInfo.isScanned)) {
            if (scanDirInfo.isHidden) {
                return null;
            }

            // Requiring dot > 0 gives a name like ".nomedia" a null extension, while "a.tar.gz"
            // gives ".gz" with the dot included.
            int dot = fileName.lastIndexOf(".");
            String extension;
            if (dot > 0) {
                extension = fileName.substring(dot);
                Intrinsics.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
            } else {
                extension = null;
            }
            return scanFile(scanDirInfo, fileSize, fileName, lastModified, extension);
        } else {
            // The flag is set before the folder scanner runs. A hidden item seen again with a size
            // above zero then takes this branch instead of returning null.
            scanDirInfo.isScanned = true;
            return ServiceLocator2.getFolderScanner().createFromScan(scanDirInfo, fileSize, lastModified, JunkCategory.FULL_SCAN);
        }
    }

    public MediaScanner() {
    }
}
