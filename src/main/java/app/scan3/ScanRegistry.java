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
    public static final AttributionConfig attributionConfig = new AttributionConfig();

    /**
     * Every caller of getScanController2 gets this one object, so its scanning flags and results
     * are shared.
     */
    @NotNull
    public static final ScanController2 scanController2 = new ScanController2();

    @NotNull
    public static final AliasDao aliasDao = new AliasDao();

    @NotNull
    public static final Analytics2 analytics = new Analytics2();

    @NotNull
    public static final ScanManager scanManager = new ScanManager();

    @NotNull
    public static final Call call = new Call();

    /**
     * This field has no getter, and neither do scanController8, scanController9,
     * attributionObservable or documentCategory. Callers read these fields directly.
     */
    @NotNull
    public static final ScanController5 scanController5 = new ScanController5();

    @NotNull
    public static final BatteryInfo batteryInfo = new BatteryInfo();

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
    public static final AttributionRequester attributionRequester = new AttributionRequester();

    @NotNull
    public static final DeepCleanAction deepCleanAction = new DeepCleanAction();

    @NotNull
    public static final Headers headers = new Headers();

    @NotNull
    public static final ApplicationLifecycleListener lifecycleListener = new ApplicationLifecycleListener();

    @NotNull
    public static final DocumentCategory documentCategory = new DocumentCategory();

    /**
     * This is the only mutable slot here. It starts null and has no getter, so readers must handle
     * it being absent.
     */
    @Nullable
    public static EventSink sink;

    /**
     * Getters return the fields unchanged, so each call yields the same instance.
     */
    @NotNull
    public static final AttributionRequester getAttributionRequester() {
        return attributionRequester;
    }

    @NotNull
    public static final BaseWorker getBaseWorker() {
        return baseWorker;
    }

    @NotNull
    public static final DeepCleanAction getDeepCleanAction() {
        return deepCleanAction;
    }

    @NotNull
    public static final Headers getHeaders() {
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
    public static final Analytics2 getAnalytics() {
        return analytics;
    }

    @NotNull
    public static final AttributionConfig getAttributionConfig() {
        return attributionConfig;
    }

    @NotNull
    public static final ScanController2 getScanController2() {
        return scanController2;
    }

    @NotNull
    public static final AliasDao getAliasDao() {
        return aliasDao;
    }

    @NotNull
    public static final ScanController3 getScanController3() {
        return scanController3;
    }

    @NotNull
    public static final Call getCall() {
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
    public static final ApplicationLifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    @NotNull
    public static final BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }
}
