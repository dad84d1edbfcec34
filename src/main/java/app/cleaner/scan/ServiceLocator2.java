/*
 * Process-wide registry of scan engines and result loaders, each held as a static Kotlin Lazy
 * whose zero-argument provider or lambda runs only on the first getValue. Engine providers hand
 * back existing singletons or FileTypeScanEngine constants, so several fields resolve to one
 * shared object, while loader providers first check registryLock and then construct one new object
 * that the Lazy keeps. Typed getters unwrap some of these lazies and cast them to MediaScanner or
 * ResultFactory. The download lazy's filter accepts only regular files whose absolute path starts
 * with the external storage Download directory plus a slash, so root/Download/a.apk passes but
 * root/Downloads2/b does not.
 */
package app.cleaner.scan;

import app.scan6.ScanConstants;
import app.media.loader.MediaConstants;
import app.scan.engine.MediaScanner;
import app.scan.api.ResultFactory;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceLocator2 {
    /**
     * Created once during class initialization; every scanner provider reads this field in invoke,
     * which guarantees this class is initialized before the provider returns its engine.
     */
    public static final ScanConstants constants = new ScanConstants();
    /**
     * The one-argument LazyKt.lazy uses synchronized mode: the first getValue runs the provider
     * once under a lock and every later call, from any thread, returns that cached value.
     */
    public static final Lazy memoryScanner = LazyKt.lazy(MemoryScannerProvider.INSTANCE);
    public static final Lazy deepScanner = LazyKt.lazy(DeepScannerProvider.INSTANCE);
    public static final Lazy fastScanner = LazyKt.lazy(FastScannerProvider.INSTANCE);
    public static final Lazy residualScanner = LazyKt.lazy(ResidualScannerProvider.INSTANCE);
    public static final Lazy tempScanner = LazyKt.lazy(TempScannerProvider.INSTANCE);
    /**
     * largeFileScanner and tempScanner resolve to the FileTypeScanEngine LARGE_FILE and TEMP
     * constants, the same objects largeFileScanEngine and tempFileScanEngine return.
     */
    public static final Lazy largeFileScanner = LazyKt.lazy(LargeFileScannerProvider.INSTANCE);
    public static final Lazy imageScanner = LazyKt.lazy(ImageScannerProvider.INSTANCE);
    public static final Lazy junkScanner = LazyKt.lazy(JunkScannerProvider.INSTANCE);
    public static final Lazy otherScanner = LazyKt.lazy(OtherScannerProvider.INSTANCE);
    public static final Lazy documentScanner = LazyKt.lazy(DocumentScannerProvider.INSTANCE);
    public static final Lazy cacheScanner = LazyKt.lazy(CacheScannerProvider.INSTANCE);
    public static final Lazy videoScanner = LazyKt.lazy(VideoScannerProvider.INSTANCE);
    public static final Lazy thumbnailScanEngine = LazyKt.lazy(ThumbnailScanEngineProvider.INSTANCE);
    /**
     * Resolves to OtherScanner.INSTANCE, not DuplicateScanner; duplicateScanner below is the field
     * that yields DuplicateScanner.INSTANCE.
     */
    public static final Lazy duplicateScanEngine = LazyKt.lazy(DuplicateScanEngineProvider.INSTANCE);
    public static final Lazy residualScanEngine = LazyKt.lazy(ResidualScanEngineProvider.INSTANCE);
    public static final Lazy largeFileScanEngine = LazyKt.lazy(LargeFileScanEngineProvider.INSTANCE);
    /** The full storage walk (app.scan6.MediaScanner) that the deep and media scans run last. */
    public static final Lazy mediaScanner = LazyKt.lazy(() -> app.scan6.MediaScanner.INSTANCE);
    /** One lazy per messenger/video app engine, for the scan3 worker of that ScanType. */
    public static final Lazy wechatScanEngine = LazyKt.lazy(() -> app.scan.engine.WechatScanEngine.INSTANCE);
    /**
     * These engine lazies use lambdas instead of provider classes and skip the constants read;
     * each returns its engine's INSTANCE on first access.
     */
    public static final Lazy qqScanEngine = LazyKt.lazy(() -> app.scan.engine.QQScanEngine.INSTANCE);
    public static final Lazy whatsAppScanEngine = LazyKt.lazy(() -> app.scan.engine.WhatsAppScanEngine.INSTANCE);
    public static final Lazy facebookScanEngine = LazyKt.lazy(() -> app.scan.engine.FacebookScanEngine.INSTANCE);
    public static final Lazy lineScanEngine = LazyKt.lazy(() -> app.scan.engine.LineScanEngine.INSTANCE);
    public static final Lazy kakaoTalkScanEngine = LazyKt.lazy(() -> app.scan.engine.KaKaoTalkScanEngine.INSTANCE);
    public static final Lazy telegramScanEngine = LazyKt.lazy(() -> app.scan.engine.TelegramScanEngine.INSTANCE);
    public static final Lazy viberScanEngine = LazyKt.lazy(() -> app.scan.engine.ViberScanEngine.INSTANCE);
    public static final Lazy tiktokScanEngine = LazyKt.lazy(() -> app.scan.engine.TiktokScanEngine.INSTANCE);
    public static final Lazy youtubeScanEngine = LazyKt.lazy(() -> app.scan.engine.YoutubeScanEngine.INSTANCE);
    /** Files under the Download folder of the walked storage root, for the DOWNLOAD scan. */
    public static final Lazy downloadScanner = LazyKt.lazy(() -> new app.engine.FileTypeScanEngine("scan-download", JunkCategory.DOWNLOAD, -1,
            f -> f.isFile() && f.getAbsolutePath().startsWith(new java.io.File(android.os.Environment.getExternalStorageDirectory(), android.os.Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/")).entries(18));
    /**
     * Declared without initializers because the static block assigns them; being final, each must
     * be assigned exactly once there or compilation fails.
     */
    public static final Lazy documentScanEngine;
    public static final Lazy logScanEngine;
    public static final Lazy tempFileScanEngine;
    public static final Lazy apkScanEngine;
    public static final Lazy photoScanEngine;
    public static final Lazy cacheScanEngine;
    public static final Lazy junkScanEngine;
    public static final Lazy videoScanEngine;
    public static final Lazy emptyFolderScanEngine;
    public static final Lazy moreScanner;
    public static final Lazy photoScanner;
    public static final Lazy duplicateScanner;
    public static final Lazy audioScanner;
    public static final Lazy apkScanner;
    /**
     * Checked for null by every loader provider before it constructs its object; it is assigned in
     * the static block ahead of the loader lazies that read it.
     */
    public static final MediaConstants registryLock;
    public static final Lazy imageCursorFactory;
    public static final Lazy videoItemLoader;
    public static final Lazy audioItemLoader;
    public static final Lazy apkEntryFactory;
    public static final Lazy documentCacheFactory;
    public static final Lazy tempCacheFactory;
    public static final Lazy fileCacheFactory;
    public static final Lazy cacheFileLoader;
    public static final Lazy folderScanner;
    public static final Lazy logEntryFactory;
    /**
     * Built by TempFileResolverProvider, so its value is a TempFileResolver; buffer below is built
     * by PlainFileLoaderProvider and holds a PlainFileLoader.
     */
    public static final Lazy hashFunction;
    public static final Lazy buffer;

    static {
        // Runs after all field initializers above, in textual order; creating a Lazy evaluates
        // nothing, so the order of these assignments only matters for registryLock.
        documentScanEngine = LazyKt.lazy(DocumentScanEngineProvider.INSTANCE);
        apkScanEngine = LazyKt.lazy(ApkScanEngineProvider.INSTANCE);
        logScanEngine = LazyKt.lazy(LogScanEngineProvider.INSTANCE);
        photoScanEngine = LazyKt.lazy(PhotoScanEngineProvider.INSTANCE);
        cacheScanEngine = LazyKt.lazy(CacheScanEngineProvider.INSTANCE);
        junkScanEngine = LazyKt.lazy(JunkScanEngineProvider.INSTANCE);
        videoScanEngine = LazyKt.lazy(VideoScanEngineProvider.INSTANCE);
        emptyFolderScanEngine = LazyKt.lazy(EmptyFolderScanEngineProvider.INSTANCE);
        moreScanner = LazyKt.lazy(MoreScannerProvider.INSTANCE);
        tempFileScanEngine = LazyKt.lazy(TempFileScanEngineProvider.INSTANCE);
        photoScanner = LazyKt.lazy(PhotoScannerProvider.INSTANCE);
        duplicateScanner = LazyKt.lazy(DuplicateScannerProvider.INSTANCE);
        audioScanner = LazyKt.lazy(AudioScannerProvider.INSTANCE);
        apkScanner = LazyKt.lazy(ApkScannerProvider.INSTANCE);
        // Assigned before imageCursorFactory and the other loader lazies, so their providers find
        // it non-null once class initialization has finished.
        registryLock = new MediaConstants();
        imageCursorFactory = LazyKt.lazy(ImageCursorFactoryProvider.INSTANCE);
        videoItemLoader = LazyKt.lazy(VideoItemLoaderProvider.INSTANCE);
        audioItemLoader = LazyKt.lazy(AudioItemLoaderProvider.INSTANCE);
        apkEntryFactory = LazyKt.lazy(ApkEntryFactoryProvider.INSTANCE);
        documentCacheFactory = LazyKt.lazy(DocumentCacheFactoryProvider.INSTANCE);
        tempCacheFactory = LazyKt.lazy(TempCacheFactoryProvider.INSTANCE);
        fileCacheFactory = LazyKt.lazy(FileCacheProvider.INSTANCE);
        cacheFileLoader = LazyKt.lazy(CacheFileLoaderProvider.INSTANCE);
        folderScanner = LazyKt.lazy(FolderScannerProvider.INSTANCE);
        logEntryFactory = LazyKt.lazy(LogEntryFactoryProvider.INSTANCE);
        hashFunction = LazyKt.lazy(TempFileResolverProvider.INSTANCE);
        buffer = LazyKt.lazy(PlainFileLoaderProvider.INSTANCE);
    }

    /**
     * The first call runs CacheScanEngineProvider, yielding DuplicateScanner.INSTANCE; the cast
     * throws ClassCastException if the cached value is not a MediaScanner.
     */
    public static final MediaScanner getCacheScanEngine() {
        return (MediaScanner) cacheScanEngine.getValue();
    }

    /**
     * Loader getters return the one object their provider created on first access, so every caller
     * shares that instance; the cast throws ClassCastException on another type.
     */
    public static final ResultFactory getAudioItemLoader() {
        return (ResultFactory) audioItemLoader.getValue();
    }

    public static final ResultFactory getVideoItemLoader() {
        return (ResultFactory) videoItemLoader.getValue();
    }

    public static final ResultFactory getApkEntryFactory() {
        return (ResultFactory) apkEntryFactory.getValue();
    }

    public static final ResultFactory getImageCursorFactory() {
        return (ResultFactory) imageCursorFactory.getValue();
    }

    public static final ResultFactory getLogEntryFactory() {
        return (ResultFactory) logEntryFactory.getValue();
    }

    public static final ResultFactory getDocumentCacheFactory() {
        return (ResultFactory) documentCacheFactory.getValue();
    }

    public static final ResultFactory getFolderScanner() {
        return (ResultFactory) folderScanner.getValue();
    }

    /**
     * Returns ResidualScanner.INSTANCE, the same object residualScanner holds, cast to
     * MediaScanner.
     */
    public static final MediaScanner getResidualScanEngine() {
        return (MediaScanner) residualScanEngine.getValue();
    }

    /**
     * Returns FileTypeScanEngine.THUMBNAIL from ThumbnailScanEngineProvider, cast to MediaScanner.
     */
    public static final MediaScanner getThumbnailScanEngine() {
        return (MediaScanner) thumbnailScanEngine.getValue();
    }

    /**
     * Returns FileTypeScanEngine.APK, not ApkScanner.INSTANCE, which the separate apkScanner field
     * holds.
     */
    public static final MediaScanner getApkScanEngine() {
        return (MediaScanner) apkScanEngine.getValue();
    }

    /**
     * Returns FileTypeScanEngine.AUDIO from AudioScannerProvider, cast to MediaScanner.
     */
    public static final MediaScanner getAudioScanner() {
        return (MediaScanner) audioScanner.getValue();
    }
}
