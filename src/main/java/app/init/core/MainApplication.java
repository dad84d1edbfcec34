package app.init.core;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.base.net.SdkFacade;
import app.cache.ipc.RemotePrefs;
import app.config2.PrivacyDialog;
import app.log.PowerMonitor;
import app.log.api.InitOptions;
import common.util.process.core.ProcessUtils;
import permission.request.rule.registry.PermissionRules;
import app.net.status.cache.monitor.NetworkStatusProvider;
import app.sdk.battery.ClientInfoProvider;
import app.sdk.battery.DeviceClientInfo;
import app.splash.base.DialogHelper;
import app.splash.base.PrivacyService;
import framework.sdk.core.registry.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Application named in the manifest. EventTracker hands every lifecycle event to the modules
 * that collect() lists, then to this class itself, which registers the privacy dialog and the
 * app's client info.
 */
public final class MainApplication extends Application implements ExtendedAttributionListener {
    public final EventTracker<MainApplication> tracker = new EventTracker<>(this);

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        tracker.attachBaseContext(base, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Network on; no app key, channel or build number ships with this build.
        SdkFacade.init(this, 1, "", false, "", 0, 0);
        if (ProcessUtils.isMainProcess()) {
            RemotePrefs.register(this);
        }
        PermissionRules.install();
        PowerMonitor.Companion.initialize(this, new InitOptions(null));
        tracker.initialize(this);
    }

    /** Every module's lifecycle callbacks, in the order they run. */
    @Override
    public List<ApplicationLifecycleListener> collect() {
        List<ApplicationLifecycleListener> modules = new ArrayList<>();
        modules.add(new app.ui.progress.BatteryInfo());
        modules.add(new app.battery.module.tracking.ApplicationLifecycleListener());
        modules.add(new app.sdk.battery.SdkEntry());
        modules.add(new app.clean.group.ModuleInitializer());
        modules.add(new app.clean.junk.CleanerModule());
        return modules;
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        return PrivacyService.PROVIDER.get().isPrivacyAgreementAgreed(context);
    }

    @Override
    public AttributionInfo getAttribution(Context context) {
        return NetworkStatusProvider.DEFAULT.get().readStatus(context);
    }

    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        return registry -> {
            registry.getLock().lock();
            try {
                registry.getServices().put(DialogHelper.DialogHelperFactory.class, PrivacyDialog.FACTORY);
                registry.getServices().put(ClientInfoProvider.class, DeviceClientInfo.INSTANCE);
            } finally {
                registry.getLock().unlock();
            }
            return Unit.INSTANCE;
        };
    }

    @Override
    public void onBaseContextAttached(Application application, boolean natural, boolean agreed) {
        ExtendedAttributionListenerDefaults.onBaseContextAttached(this, application, natural, agreed);
    }

    @Override
    public void onCreate(Application application, boolean natural, boolean agreed) {
        ExtendedAttributionListenerDefaults.onCreate(this, application, natural, agreed);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean natural) {
        ExtendedAttributionListenerDefaults.onPrivacyAgreementAgreed(this, application, natural);
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean natural) {
        ExtendedAttributionListenerDefaults.onPrivacyAgreementDisagreedWhenApplicationOnCreate(this, application, natural);
    }

    @Override
    public void onAttributionComplete(Application application, AttributionInfo attribution, boolean natural) {
        ExtendedAttributionListenerDefaults.onAttributionComplete(this, application, attribution, natural);
    }
}
