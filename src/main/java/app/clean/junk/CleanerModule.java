package app.clean.junk;

import android.app.Application;

import app.cache.config.AppItem;
import app.cache.config.CacheConfig;
import app.cache.config.UnitLabels;
import app.init.core.ApplicationLifecycleListener;
import app.init.core.AttributionInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Application module that readies the scan/clean SDK (AppContext.init) once the privacy
 * agreement is agreed; until then every scan is refused with SDK_NOT_INIT.
 */
public final class CleanerModule implements ApplicationLifecycleListener, AppItem, UnitLabels {

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isColdLaunch) {
        AppContext.Cipher2.init(application, this);
    }

    @Override public String getAppId() { return ""; }
    @Override public UnitLabels getUnitLabels() { return this; }
    @Override public CacheConfig getCacheConfig() { return null; }
    @Override public String getByteUnit() { return "B"; }
    @Override public String getKbUnit() { return "KB"; }
    @Override public String getMbUnit() { return "MB"; }
    @Override public String getGbUnit() { return "GB"; }

    @Override
    public void onBaseContextAttached(Application application, boolean isLaunchNeedBack, boolean shouldBeInit) {
    }

    @Override
    public void onCreate(Application application, boolean isLaunchNeedBack, boolean shouldBeInit) {
    }

    @Override
    public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean isColdLaunch) {
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean isColdLaunch) {
    }

    @Override
    public Function1<framework.sdk.core.registry.AppContext, Unit> provideServiceRegistrant() {
        return ApplicationLifecycleListenerDefaults.provideServiceRegistrant(this);
    }
}
