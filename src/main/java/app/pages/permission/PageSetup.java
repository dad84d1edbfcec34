/*
 * A singleton AdServiceHub that turns hub requests into concrete actions without keeping any state
 * of its own. It opens web pages with URLs taken from AppIdentity or LinkProvider, opens the about
 * screen, and passes battery monitoring and power saving requests to a Dispatcher resolved fresh
 * on every call. It also checks external storage permission and starts one of two permission
 * rationale flows. Each method null-checks its parameters through Intrinsics before acting, so a
 * null argument throws and nothing is launched.
 */
package app.pages.permission;

import android.app.Activity;
import android.content.Context;

import app.permission.dialog.CallbackActivity;
import app.permission.dialog.PermissionActivity2;
import battery.config.BatteryMonitorConfiguration;
import battery.config.SaveBatteryConfiguration;
import app.clean.group.AdServiceHub;
import app.core.core.permission.rationale.RationaleFlow;
import app.base.common.permission.rationale.BaseWorker;
import app.clean.core.sdk.AppIdentity;
import app.sdk.battery.Dispatcher;
import app.common.shared.links.LinkProvider;
import app.permission.dialog.ExternalStoragePermission;
import defPackage.AboutActivity;
import defPackage.WebActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PageSetup implements AdServiceHub {
    /**
     * Shared instance; because the class has no fields, every caller gets the same behaviour.
     */
    public static final PageSetup instance = new PageSetup();

    @Override
    public void showAppChannel(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Opens the personal-info URL supplied by AppIdentity in WebActivity.
        WebActivity.Companion.start(context, AppIdentity.Companion.getInstance().getPersonalInfoUrl(context));
    }

    @Override
    public void startMonitor(Context context, BatteryMonitorConfiguration config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        // Both labels and the -1 argument are fixed here, so every monitoring request from this
        // hub carries the same values along with the caller's config.
        Dispatcher.LOCATOR.resolve().dispatch(context, "HomePage", "Applicationmonitoring", -1, config);
    }

    @Override
    public void startSavePower(Context context, SaveBatteryConfiguration config) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        // Unlike dispatch, save takes no numeric argument, only the labels and the config.
        Dispatcher.LOCATOR.resolve().save(context, "HomePage", "Savepower", config);
    }

    @Override
    public void showAbout(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the context is forwarded; the about screen receives no extra data.
        AboutActivity.Companion.start(context);
    }

    @Override
    public void openPrivacyPolicy(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The privacy policy URL comes from AppIdentity, while the terms and help URLs come from
        // LinkProvider.
        WebActivity.Companion.start(context, AppIdentity.Companion.getInstance().getPrivacyPolicyUrl(context));
    }

    @Override
    public void openTerms(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        WebActivity.Companion.start(context, LinkProvider.Companion.getInstance().getTermsUrl(context));
    }

    @Override
    public boolean hasPermission(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The result comes entirely from ExternalStoragePermission; this method adds no caching or
        // fallback.
        return ExternalStoragePermission.INSTANCE.isGranted(context);
    }

    /**
     * This takes the same arguments as showPermissionRationale but sends them to RationaleFlow
     * instead of BaseWorker, so the two entry points are not interchangeable.
     */
    @Override
    public void showSplash(Activity activity, Class<? extends CallbackActivity<?>> rationaleActivityClass, Class<? extends PermissionActivity2<?>> rationaleDialog, Class<? extends PermissionActivity2<?>> secondRationaleDialog, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(rationaleActivityClass, "rationaleActivityClass");
        Intrinsics.checkNotNullParameter(rationaleDialog, "rationaleDialog");
        Intrinsics.checkNotNullParameter(secondRationaleDialog, "secondRationaleDialog");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");
        // All six arguments are passed through unchanged; any display, callbacks or result
        // handling happen inside RationaleFlow.
        RationaleFlow.INSTANCE.configure(activity, rationaleActivityClass, rationaleDialog, secondRationaleDialog, onGranted, onDenied);
    }

    @Override
    public void showPermissionRationale(Activity activity, Class<? extends CallbackActivity<?>> rationaleActivityClass, Class<? extends PermissionActivity2<?>> rationaleDialog, Class<? extends PermissionActivity2<?>> secondRationaleDialog, Function0<Unit> onGranted, Function0<Unit> onDenied) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(rationaleActivityClass, "rationaleActivityClass");
        Intrinsics.checkNotNullParameter(rationaleDialog, "rationaleDialog");
        Intrinsics.checkNotNullParameter(secondRationaleDialog, "secondRationaleDialog");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");
        Intrinsics.checkNotNullParameter(onDenied, "onDenied");
        // Same pass-through as showSplash, so onGranted and onDenied run whenever BaseWorker calls
        // them, not here.
        BaseWorker.instance.start(activity, rationaleActivityClass, rationaleDialog, secondRationaleDialog, onGranted, onDenied);
    }

    @Override
    public String getAppIdentifier(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AppIdentity instance2 = AppIdentity.Companion.getInstance();
        // Both parts come from the same AppIdentity instance and are joined with one dot, so a
        // prefix "a.b" and a suffix "c" give "a.b.c".
        return instance2.getIdentifierPrefix(context) + '.' + instance2.getIdentifierSuffix(context);
    }

    @Override
    public void openHelp(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The help URL comes from the same LinkProvider instance that supplies the terms URL.
        WebActivity.Companion.start(context, LinkProvider.Companion.getInstance().getHelpUrl(context));
    }
}
