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
            // The bootstrap: config store, experiments, its receivers, network watch and foreground tracking.
            app.cache.task.base.AppContext.start(new app.cache.task.ApplicationLifecycleListener() {});
            // Fetches the remote config when an update address is set (DefaultConfig.setUpdateUrl).
            app.cache.task.refresh.RefreshTask refresh = new app.cache.task.refresh.RefreshTask(this);
            if (refresh.isAvailable()) {
                refresh.start(new app.cache.task.base.CacheTask.Request(app.cache5.RefreshTrigger.INIT));
            }
            app.crash.core.CrashSdk.init(this, new app.crash.core.CrashConfig(new java.io.File(getFilesDir(), "crash"))
                    .add(new app.crash.report.CallbackExceptionHandler()).add(new app.crash.report.ActivityTracker(this))
                    .add(new app.crash.report.ActivityNameTracker(this)).add(new app.crash.report.OutOfMemoryDumper())
                    .add(new app.crash.report.StorageInfoCollector()).add(new app.crash.report.PendingReportSender(this)));
            app.crash.core.CrashSdk.flush();
            app.monitor.StatsTracker.start(this); // analytics: the batch uploaders of the report server
            app.core.runtime.startup.prefs.PrefsStartup.INSTANCE.onAppCreate(this);
            app.core.runtime.startup.services.ApplicationInit.INSTANCE.onAppCreate(this);
            app.core.runtime.startup.cache.CacheInit.INSTANCE.onAppCreate(this);
        }
        PermissionRules.install();
        PowerMonitor.Companion.initialize(this, new InitOptions(null));
        tracker.initialize(this);
    }

    /** Every module's lifecycle callbacks, in the order they run. */
    @Override
    public List<ApplicationLifecycleListener> collect() {
        List<ApplicationLifecycleListener> modules = new ArrayList<>();
        modules.add(new app.ui.progress.StartTimeModule());
        modules.add(new app.battery.module.tracking.BatteryProtectionModule());
        modules.add(new app.sdk.battery.SdkEntry());
        modules.add(new app.clean.group.ModuleInitializer());
        modules.add(new app.clean.junk.CleanerModule());
        modules.add(new app.bluetooth.PrivacyCallbackHandler());
        modules.add(new app.privacy.agreement.PrivacyCallbackHandler());
        modules.add(new app.notification.battery.SdkInitListener());
        modules.add(new platform.plugin.logger.impl.AttributionPlugin());
        modules.add(new app.battery.ui.BatteryUiModule());
        modules.add(new app.core.core.powersave.SmartPowerSaveModule());
        modules.add(new app.SdkInitializer());
        modules.add(new app.battery.monitor.ui.BatteryInitializer());
        modules.add(new app.power.settings.PowerSettingsModule());
        modules.add(new app.sdk.lifecycle.SdkLifecycleProxy());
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
        // Device ids and the battery module (its ongoing notification) start once the user has agreed.
        app.deviceid.DeviceIdHelper.start(application, SdkFacade.getDeviceId(), SdkFacade.getChannelName());
        app.oaid.OaidClient.fetch(null);
        app.sdk.battery.Initializer.INSTANCE.get().init(application);
        // Push messages and the device-status check start after consent too.
        app.push.PushBridge.init();
        app.equity.rights.account.login.Call.INSTANCE.login();
        sdk.device.status.StatusCenter.init(application);
        // The update SDK makes its offer (the update notice) once the user has agreed.
        app.install2.InstallReceiver.getInstance().init(application);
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
