/*
 * Hooks this package into application start-up callbacks: the lifecycle and privacy hooks only
 * check that the application is non-null, attribution completion defers to the interface defaults,
 * and provideServiceRegistrant hands back the lambda that registers the fragment provider.
 */
package app.power.settings;

import android.app.Application;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import framework.sdk.core.registry.AppContext;

public final class PowerSettingsModule implements AttributionCallbacks {
    @Override
    public void onBaseContextAttached(@NonNull Application application, boolean bd, boolean bm) {
        // Only a null check, which throws NullPointerException naming application; the next two
        // hooks do the same.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onCreate(@NonNull Application application, boolean bd, boolean bm) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementAgreed(@NonNull Application application, boolean gr) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(@NonNull Application application, boolean gr) {
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public void onAttributionComplete(@NonNull Application application, @NonNull AttributionInfo info, boolean hasException) {
        // Passes this so the shared default logic runs on behalf of this module.
        AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, info, hasException);
    }

    @NotNull
    @Override
    public Function1<AppContext, Unit> provideServiceRegistrant() {
        // Returns the same singleton on every call; nothing is registered until the caller invokes
        // it with an AppContext.
        return PowerSettingsModule$1.INSTANCE;
    }
}
