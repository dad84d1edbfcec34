/*
 * Implements SettingsNavigator by forwarding each call to the app's own pages and switches.
 * setEnabled goes to FeatureSwitch.proxy.toggle, open starts AboutActivity, and startMainActivity
 * hands the caller's intent callback to CleanActivityLauncher.launch. createIntent builds an
 * explicit intent for BottomTabConfig that can carry a target page. The class has no state, and
 * the static instance is shared by all callers.
 */
package app.clean.group;

import android.content.Context;
import android.content.Intent;

import defPackage.AboutActivity;
import defPackage.BottomTabConfig;

import app.sdk.battery.SettingsNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PageRouter implements SettingsNavigator {
    public static final PageRouter instance = new PageRouter();

    @Override
    public void setEnabled(Context context, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        FeatureSwitch.proxy.toggle(context, z);
    }

    @Override
    public void open(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        AboutActivity.Companion.start(context);
    }

    @Override
    public void startMainActivity(Context context, Function1<? super Intent, Unit> function1) {
        Intrinsics.checkNotNullParameter(context, "context");
        CleanActivityLauncher.launch(context, function1);
    }

    @Override
    public Intent createIntent(Context context, String str) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, BottomTabConfig.class);
        // With a null page no extra is added, so the receiver finds no target_page key at all.
        if (str != null) intent.putExtra("target_page", str);
        return intent;
    }

}
