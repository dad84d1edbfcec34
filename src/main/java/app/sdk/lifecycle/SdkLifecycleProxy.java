/*
 * Application lifecycle and attribution callbacks whose privacy, base-context and onCreate hooks
 * only reject a null application. Attribution completion goes to the interface's default
 * behaviour. provideServiceRegistrant hands out the shared function from SdkLifecycleProxy$1,
 * which registers the paid "my" page provider as the FragmentFactory service when invoked with an
 * AppContext.
 */
package app.sdk.lifecycle;

import android.app.Application;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import app.init.core.AttributionCallbacks;
import app.init.core.AttributionInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import framework.sdk.core.registry.AppContext;

public final class SdkLifecycleProxy implements AttributionCallbacks {

  @Override
  public void onPrivacyAgreementAgreed(@NotNull Application application,
      boolean isPrivacyAlreadyAgreed) {
    // checkNotNullParameter throws on a null application, and this event does nothing else.
    Intrinsics.checkNotNullParameter(application, "application");

  }

  @Override
  public void onBaseContextAttached(@NotNull Application application, boolean isMainProcess,
      boolean isPrivacyAlreadyAgreed) {
    Intrinsics.checkNotNullParameter(application, "application");
  }

  @Override
  public void onCreate(@NotNull Application application, boolean isMainProcess,
      boolean isPrivacyAlreadyAgreed) {
    Intrinsics.checkNotNullParameter(application, "application");
  }

  @Override
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(
      @NotNull Application application,
      boolean isPrivacyAgreed) {
    Intrinsics.checkNotNullParameter(application, "application");
  }

  @Override
  public void onAttributionComplete(@NonNull Application application,
      @NonNull AttributionInfo attributionInfo,
      boolean isFirstActivation) {
    // Passing this as the receiver lets the interface default run as if it were not overridden.
    AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, attributionInfo,
        isFirstActivation);
  }

  @Override
  @NonNull
  public Function1<AppContext, Unit> provideServiceRegistrant() {
    // Every call returns the same instance, so registration logic lives in one place.
    return SdkLifecycleProxy$1.INSTANCE;
  }
}
