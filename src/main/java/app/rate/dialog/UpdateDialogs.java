/*
 * Chooses and wires the dialog that offers an app to the user. createDialog uses
 * DefaultDialogProvider for legacy entries. Otherwise it asks the ad adapter for a banner or
 * interstitial provider and falls back to ImageRateDialog. setup classifies the AppInfo into an
 * action label and a path. It then wraps the caller's positive and negative predicates so each run
 * also reports a sampled event carrying the provider's start time, the "from" label, the action,
 * the path and the predicate's result. showDialog combines both steps with banner set to true and
 * returns the shown Dialog.
 */
package app.rate.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import java.io.File;

import app.image.EventBundles;
import app.image.EventReporter;
import platform.ads.adapter.AdAdapter;
import app.core.security.util.SystemChecks;
import app.image2.DialogProvider;
import app.image2.Predicate;
import app.install2.InstallReceiver;
import app.info.model.AppInfo;
import app.cache.download.PluginManager2;
import app.cache.download.PrefsStore;

public class UpdateDialogs {

    public static DialogProvider createDialog(Activity activity, AppInfo appInfo, boolean banner) {
        DialogProvider provider;
        if (appInfo.isLegacy()) {
            // Both fallback constructors receive the inverted banner flag and true.
            return new DefaultDialogProvider(!banner, true);
        } else {
            AdAdapter adAdapter = InstallReceiver.getInstance().getAdapter();
            if (banner) {
                provider = adAdapter.createBannerAd(activity, appInfo);
            } else {
                provider = adAdapter.createInterstitialAd(activity, appInfo);
            }
            // A null provider from the adapter means no ad is available, so the image dialog is
            // used instead.
            if (provider != null) {
                return provider;
            }
            return new ImageRateDialog(!banner, true);
        }
    }

    public static Dialog showDialog(Activity activity, AppInfo appInfo, String from, Predicate<Context> positive, Predicate<Context> negative) {
        DialogProvider provider = createDialog(activity, appInfo, true);
        setup(provider, activity, from, positive, negative, appInfo);
        return provider.show(activity, appInfo);
    }

    public static void setup(DialogProvider provider, Context context, final String from, final Predicate<Context> positive,
                             final Predicate<Context> negative, final AppInfo appInfo) {
        // Read once here, so every event reported by the callbacks below carries the same start
        // time.
        final long start = provider.getStartTime();

        String action;
        String path;
        // Looked up before the branches but used only by the last two, where it replaces
        // activityName as the path when a file exists.
        File f2 = PluginManager2.getInstance(context).getInstalledFile(appInfo.userId);
        // The first matching check wins. For example, an entry that is both main-prefixed and
        // sandbox is reported as "gp".
        if (appInfo.isMainPrefixed()) {
            action = "gp";
            path = appInfo.activityName;
        } else if (appInfo.isSandbox()) {
            action = "webview";
            path = appInfo.activityName;
        } else if (appInfo.isPackagePrefixed()) {
            action = "dp";
            path = appInfo.activityName;
        } else if (appInfo.isSandboxPrefixed() || appInfo.hasFlag64()) {
            // The action depends on account access at setup time, not at click time.
            if (SystemChecks.isAccountAccessAllowed(context)) {
                action = "install";
            } else {
                action = "non_install";
            }
            path = f2 == null ? appInfo.activityName : f2.getAbsolutePath();
        } else {
            action = "unknown";
            path = f2 == null ? appInfo.activityName : f2.getAbsolutePath();
        }

        final String fPath = path;
        final String fAction = action;

        // The timestamp is saved before positive runs, so it is recorded even if positive returns
        // false.
        Predicate<Context> pc = new Predicate<Context>() {
            @Override
            public boolean test(Context context) {
                PrefsStore.saveTimestamp(context, appInfo.userId);

                boolean result = positive.test(context);
                // The boolean result is sent as 1 or 0 under the "install" label.
                EventReporter.reportSampled(67305333, EventBundles.buildDialogBundle(start, from,
                        fAction, "dialog", "install", result ? 1 : 0, fPath,
                        appInfo.packageName, appInfo.userId, appInfo.versionOf(context)), true);
                return result;
            }
        };
        // pn and pd behave identically: both run negative and report "cancel". pd is wired to the
        // negative button and pn to cancellation, so the two cannot be told apart in the events.
        final Predicate<Context> pn = new Predicate<Context>() {
            @Override
            public boolean test(Context context) {
                boolean result = negative.test(context);
                EventReporter.reportSampled(67305333, EventBundles.buildDialogBundle(start, from,
                        fAction, "dialog", "cancel", result ? 1 : 0, fPath,
                        appInfo.packageName, appInfo.userId, appInfo.versionOf(context)), true);
                return result;
            }
        };
        Predicate<Context> pd = new Predicate<Context>() {
            @Override
            public boolean test(Context context) {
                boolean result = negative.test(context);
                EventReporter.reportSampled(67305333, EventBundles.buildDialogBundle(start, from,
                        fAction, "dialog", "cancel", result ? 1 : 0, fPath,
                        appInfo.packageName, appInfo.userId, appInfo.versionOf(context)), true);
                return result;
            }
        };
        provider.setPositiveCallback(pc);
        provider.setNegativeCallback(pd);
        provider.setCancelCallback(pn);
        // On dismiss, a show bundle without action or path is reported, and the callback always
        // returns true.
        provider.setDismissCallback(new Predicate<Context>() {
            @Override
            public boolean test(Context context) {
                EventReporter.reportSampled(67305333,
                        EventBundles.buildShowBundle(start, from, "dialog"), true);
                return true;
            }
        });
    }
}
