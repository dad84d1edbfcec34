/*
 * Holds one process-wide instance of each scanner in static fields, created during class
 * initialization in the order written. Each instance is exposed under its concrete type, some also
 * through getters, and again as a ScanCallback constant named for its scan category; the two names
 * refer to the same object. JunkScanController is created after the per-category constants and
 * aliased as ALL_SCANNER. A concurrent map records the elapsed-realtime start of each scan type
 * through register, and logApi is a nullable sink that callers set.
 */
package app.scan3;

import app.clean.report.EventSink;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All state is static; a public no-argument constructor still exists, and Companion is one such
 * instance.
 */
public final class ScanRegistry {

    @NotNull
    public static final DeepCleanScanner deepCleanScanner = new DeepCleanScanner();

    @NotNull
    public static final ScanSession weChatScanner = new ScanSession();

    /**
     * Constructing it builds its ScanController and listener but not the engine, which waits for
     * the first startScan.
     */
    @NotNull
    public static final ScanController2 scanController2 = new ScanController2();

    @NotNull
    public static final ScanSession2 whatsAppScanner = new ScanSession2();

    @NotNull
    public static final DuplicateScanner duplicateFileScanner = new DuplicateScanner();

    @NotNull
    public static final ScanManager scanManager = new ScanManager();

    @NotNull
    public static final BigFileScanner bigFileScanner = new BigFileScanner();

    /**
     * This field has no getter, and neither do scanController8, scanController9,
     * deepCleanScanner or documentScanner. Callers read these fields directly.
     */
    @NotNull
    public static final ScanController5 scanController5 = new ScanController5();

    @NotNull
    public static final ApkScanner apkScanner = new ApkScanner();

    @NotNull
    public static final ScanController3 scanController3 = new ScanController3();

    @NotNull
    public static final AudioScanner audioScanner = new AudioScanner();

    @NotNull
    public static final ScanController4 scanController4 = new ScanController4();

    @NotNull
    public static final ScanSession3 scanSession3 = new ScanSession3();

    @NotNull
    public static final ScanController6 scanController6 = new ScanController6();

    @NotNull
    public static final ScanController7 scanController7 = new ScanController7();

    @NotNull
    public static final ScanController8 scanController8 = new ScanController8();

    @NotNull
    public static final ScanController9 scanController9 = new ScanController9();

    @NotNull
    public static final ScanController10 scanController10 = new ScanController10();

    @NotNull
    public static final DownloadScanner downloadScanner = new DownloadScanner();


    /**
     * A plain app.scan.ScanController, separate from the one ScanController2 builds for itself.
     */
    @NotNull
    public static final ScanController youtubeScanner = new ScanController();

    @NotNull
    public static final SdcardIndexScanApi sdcardIndexScanner = new SdcardIndexScanApi();

    @NotNull
    public static final DocumentScanner documentScanner = new DocumentScanner();

    // One worker per scan type, as ScanManager2 and JunkScanController look them up.
    public static final ScanCallback FAST_SCAN_SCANNER = scanController7;
    /**
     * Static fields initialize in the order they are written, so each alias must stay below the
     * field it reads; moved above it, it would hold null.
     */
    public static final ScanCallback DEEP_CLEAN_SCANNER = deepCleanScanner;
    public static final ScanCallback WECHAT_SCANNER = weChatScanner;
    /**
     * Same object as scanController2, so a scan started through either name shares one callback
     * and one set of flags.
     */
    public static final ScanCallback QQ_SCANNER = scanController2;
    public static final ScanCallback WHATSAPP_SCANNER = whatsAppScanner;
    public static final ScanCallback DUPLICATE_FILE_SCANNER = duplicateFileScanner;
    public static final ScanCallback IMAGE_SCANNER = scanManager;
    public static final ScanCallback BIG_FILE_SCANNER = bigFileScanner;
    public static final ScanCallback RESIDUAL_SCANNER = scanController5;
    public static final ScanCallback APK_SCANNER = apkScanner;
    public static final ScanCallback VIDEO_SCANNER = scanController3;
    public static final ScanCallback AUDIO_SCANNER = audioScanner;
    public static final ScanCallback DOWNLOAD_SCANNER = downloadScanner;
    public static final ScanCallback DOCUMENT_SCANNER = documentScanner;
    public static final ScanCallback FACEBOOK_SCANNER = scanController4;
    public static final ScanCallback SDCARD_INDEX_SCAN_SCANNER = sdcardIndexScanner;
    public static final ScanCallback LINE_SCANNER = scanSession3;
    public static final ScanCallback KAKAO_TALK_SCANNER = scanController6;
    public static final ScanCallback TELEGRAM_SCANNER = scanController8;
    public static final ScanCallback VIBER_SCANNER = scanController9;
    public static final ScanCallback TIKTOK_SCANNER = scanController10;
    public static final ScanCallback YOUTUBE_SCANNER = youtubeScanner;

    // Built last: its constructor reads the per-type workers above.
    @NotNull
    public static final JunkScanController junkScanController = new JunkScanController();
    /**
     * Same object as junkScanController, set right after it.
     */
    public static final ScanCallback ALL_SCANNER = junkScanController;

    /**
     * Null until some caller assigns it; being static and mutable, every user of ScanRegistry sees
     * the latest assignment.
     */
    @Nullable
    public static EventSink logApi;

    /**
     * These getters return the same instances as the matching category constants, for example
     * DOWNLOAD_SCANNER.
     */
    @NotNull
    public static final DownloadScanner getDownloadScanner() {
        return downloadScanner;
    }

    @NotNull
    public static final AudioScanner getAudioScanner() {
        return audioScanner;
    }

    @NotNull
    public static final JunkScanController getJunkScanController() {
        return junkScanController;
    }

    @NotNull
    public static final ScanController getYoutubeScanner() {
        return youtubeScanner;
    }

    @NotNull
    public static final ScanManager getScanManager() {
        return scanManager;
    }

    @NotNull
    public static final ScanSession3 getScanSession3Instance() {
        return scanSession3;
    }

    @NotNull
    public static final DuplicateScanner getDuplicateFileScanner() {
        return duplicateFileScanner;
    }

    @NotNull
    public static final ScanSession getWeChatScanner() {
        return weChatScanner;
    }

    /**
     * Same object as QQ_SCANNER.
     */
    @NotNull
    public static final ScanController2 getScanController2() {
        return scanController2;
    }

    @NotNull
    public static final ScanSession2 getWhatsAppScanner() {
        return whatsAppScanner;
    }

    @NotNull
    public static final ScanController3 getScanController3() {
        return scanController3;
    }

    @NotNull
    public static final BigFileScanner getBigFileScanner() {
        return bigFileScanner;
    }

    @NotNull
    public static final ScanController6 getScanController6() {
        return scanController6;
    }

    @NotNull
    public static final ScanController7 getScanController7() {
        return scanController7;
    }

    @NotNull
    public static final ScanController10 getScanController10() {
        return scanController10;
    }

    @NotNull
    public static final ScanController4 getScanController4() {
        return scanController4;
    }

    @NotNull
    public static final SdcardIndexScanApi getSdcardIndexScanner() {
        return sdcardIndexScanner;
    }

    @NotNull
    public static final ApkScanner getApkScanner() {
        return apkScanner;
    }

    /** Elapsed-realtime start of the latest deep or fast scan of each type. */
    public static final java.util.Map<app.clean.model.ScanType, Long> startTimes = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * A separate instance; register only writes the static map, so calling it on any instance has
     * the same effect.
     */
    public static final ScanRegistry Companion = new ScanRegistry();

    /** Stamps the start of a scan of this type; the deep and fast workers call it as they start. */
    public final void register(@NotNull app.clean.model.ScanType scanType) {
        // put replaces the previous stamp for that type, and ConcurrentHashMap throws
        // NullPointerException on a null key, so a null scanType fails here.
        startTimes.put(scanType, android.os.SystemClock.elapsedRealtime());
    }
}
