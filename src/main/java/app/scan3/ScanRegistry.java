package app.scan3;

import app.clean.report.EventSink;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds one shared instance of each scan component. All of them are built together when this class
 * is first touched. A constructor here that reads ScanRegistry back during that build can see null
 * fields.
 */
public final class ScanRegistry {

    @NotNull
    public static final AttributionObservable attributionObservable = new AttributionObservable();

    @NotNull
    public static final ScanSession attributionConfig = new ScanSession();

    /**
     * Every caller of getScanController2 gets this one object, so its scanning flags and results
     * are shared.
     */
    @NotNull
    public static final ScanController2 scanController2 = new ScanController2();

    @NotNull
    public static final ScanSession2 aliasDao = new ScanSession2();

    @NotNull
    public static final DuplicateScanner analytics = new DuplicateScanner();

    @NotNull
    public static final ScanManager scanManager = new ScanManager();

    @NotNull
    public static final BigFileScanner call = new BigFileScanner();

    /**
     * This field has no getter, and neither do scanController8, scanController9,
     * attributionObservable or documentCategory. Callers read these fields directly.
     */
    @NotNull
    public static final ScanController5 scanController5 = new ScanController5();

    @NotNull
    public static final ApkScanner batteryInfo = new ApkScanner();

    @NotNull
    public static final ScanController3 scanController3 = new ScanController3();

    @NotNull
    public static final BaseWorker baseWorker = new BaseWorker();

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
    public static final ListCursor attributionRequester = new ListCursor();


    @NotNull
    public static final ScanController headers = new ScanController();

    @NotNull
    public static final SdcardIndexScanApi lifecycleListener = new SdcardIndexScanApi();

    @NotNull
    public static final EventTracker documentCategory = new EventTracker();

    // One worker per scan type, as ScanManager2 and JunkScanController look them up.
    public static final ScanCallback FAST_SCAN_SCANNER = scanController7;
    public static final ScanCallback DEEP_CLEAN_SCANNER = attributionObservable;
    public static final ScanCallback WECHAT_SCANNER = attributionConfig;
    public static final ScanCallback QQ_SCANNER = scanController2;
    public static final ScanCallback WHATSAPP_SCANNER = aliasDao;
    public static final ScanCallback DUPLICATE_FILE_SCANNER = analytics;
    public static final ScanCallback IMAGE_SCANNER = scanManager;
    public static final ScanCallback BIG_FILE_SCANNER = call;
    public static final ScanCallback RESIDUAL_SCANNER = scanController5;
    public static final ScanCallback APK_SCANNER = batteryInfo;
    public static final ScanCallback VIDEO_SCANNER = scanController3;
    public static final ScanCallback AUDIO_SCANNER = baseWorker;
    public static final ScanCallback DOWNLOAD_SCANNER = attributionRequester;
    public static final ScanCallback DOCUMENT_SCANNER = documentCategory;
    public static final ScanCallback FACEBOOK_SCANNER = scanController4;
    public static final ScanCallback SDCARD_INDEX_SCAN_SCANNER = lifecycleListener;
    public static final ScanCallback LINE_SCANNER = scanSession3;
    public static final ScanCallback KAKAO_TALK_SCANNER = scanController6;
    public static final ScanCallback TELEGRAM_SCANNER = scanController8;
    public static final ScanCallback VIBER_SCANNER = scanController9;
    public static final ScanCallback TIKTOK_SCANNER = scanController10;
    public static final ScanCallback YOUTUBE_SCANNER = headers;

    // Built last: its constructor reads the per-type workers above.
    @NotNull
    public static final JunkScanController deepCleanAction = new JunkScanController();
    public static final ScanCallback ALL_SCANNER = deepCleanAction;

    /**
     * This is the only mutable slot here. It starts null and has no getter, so readers must handle
     * it being absent.
     */
    @Nullable
    public static EventSink logApi;

    /**
     * Getters return the fields unchanged, so each call yields the same instance.
     */
    @NotNull
    public static final ListCursor getAttributionRequester() {
        return attributionRequester;
    }

    @NotNull
    public static final BaseWorker getBaseWorker() {
        return baseWorker;
    }

    @NotNull
    public static final JunkScanController getDeepCleanAction() {
        return deepCleanAction;
    }

    @NotNull
    public static final ScanController getHeaders() {
        return headers;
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
    public static final DuplicateScanner getAnalytics() {
        return analytics;
    }

    @NotNull
    public static final ScanSession getAttributionConfig() {
        return attributionConfig;
    }

    @NotNull
    public static final ScanController2 getScanController2() {
        return scanController2;
    }

    @NotNull
    public static final ScanSession2 getAliasDao() {
        return aliasDao;
    }

    @NotNull
    public static final ScanController3 getScanController3() {
        return scanController3;
    }

    @NotNull
    public static final BigFileScanner getCall() {
        return call;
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
    public static final SdcardIndexScanApi getLifecycleListener() {
        return lifecycleListener;
    }

    @NotNull
    public static final ApkScanner getBatteryInfo() {
        return batteryInfo;
    }

    /** Elapsed-realtime start of the latest deep or fast scan of each type. */
    public static final java.util.Map<app.clean.model.ScanType, Long> startTimes = new java.util.concurrent.ConcurrentHashMap<>();

    public static final ScanRegistry Companion = new ScanRegistry();

    /** Stamps the start of a scan of this type; the deep and fast workers call it as they start. */
    public final void register(@NotNull app.clean.model.ScanType scanType) {
        startTimes.put(scanType, android.os.SystemClock.elapsedRealtime());
    }
}
