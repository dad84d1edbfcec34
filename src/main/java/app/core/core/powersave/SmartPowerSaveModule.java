/*
 * Application lifecycle hooks for the smart power-saving feature. The context-attached, create and
 * privacy-agreement callbacks only log their arguments, and only when DebugSwitch is enabled.
 * onAttributionComplete delegates to the interface's default behaviour. provideServiceRegistrant
 * is the one hook that contributes anything: it returns the ServiceRegistrant singleton, and that
 * function, when invoked, places the power-save repository in the service registry.
 */
package app.core.core.powersave;

import android.app.Application;
import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.init.core.AttributionCallbacks;
import app.powersave.DebugSwitch;
import app.init.core.AttributionInfo;
import framework.sdk.core.registry.AppContext;

public final class SmartPowerSaveModule implements AttributionCallbacks {
  /**
   * Log tag shared by every debug message in this class.
   */
  public final String TAG = "SmartPowerSaveApp";

  @Override
  public void onAttributionComplete(Application application, AttributionInfo attributionInfo, boolean bl) {
    // Passes this instance to the interface's default implementation, since a Java class cannot
    // inherit it directly.
    AttributionCallbacks.AttributionCallbacksDefaults.onAttributionComplete(this, application, attributionInfo, bl);
  }

  @Override
  public void onBaseContextAttached(Application application, boolean bl,
          boolean bl2) {
    Intrinsics.checkNotNullParameter(application, "application");
    // The message, including whether this is the main process and whether privacy consent is
    // given, is built only when debugging is on.
    if (DebugSwitch.INSTANCE.isEnabled()) {
      String string = TAG;
      StringBuilder stringBuilder = new StringBuilder().append("onBaseContextAttached: application: ").append(
              application).append(", isMainProcess: ");
      stringBuilder.append(bl).append(", isPrivacyAgreementAgreed: ").append(bl2).append('.');
      Log.i(string, stringBuilder.toString());
    }
  }

  @Override
  public void onCreate(Application application, boolean bl, boolean bl2) {
    Intrinsics.checkNotNullParameter(application, "application");
    if (DebugSwitch.INSTANCE.isEnabled()) {
      String string = TAG;
      StringBuilder stringBuilder = new StringBuilder().append("onCreate: application: ").append(
              application).append(", isMainProcess: ").append(bl);
      stringBuilder.append(", isPrivacyAgreementAgreed: ").append(bl2).append('.');
      Log.i(string, stringBuilder.toString());
    }
  }

  @Override
  public void onPrivacyAgreementAgreed(Application application, boolean bl) {
    Intrinsics.checkNotNullParameter(application, "application");
    if (DebugSwitch.INSTANCE.isEnabled()) {
      // Logs only; consent being given triggers no extra work here.
      Log.i(this.TAG, "onPrivacyAgreementAgreed: application: " + application + ", isMainProcess: " + bl + '.');
    }
  }

  @Override
  public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean bl) {
    Intrinsics.checkNotNullParameter(application, "application");
    if (DebugSwitch.INSTANCE.isEnabled()) {
      Log.i(this.TAG, "onPrivacyAgreementDisagreedWhenApplicationOnCreate: application: " + application + ", isMainProcess: " + bl + '.');
    }
  }

  @Override
  public Function1<AppContext, Unit> provideServiceRegistrant() {
    // The log line is optional; the registrant is returned regardless of the debug switch.
    if (DebugSwitch.INSTANCE.isEnabled()) {
      Log.i(this.TAG, "provideServiceRegistrant: ");
    }

    // The same singleton is returned on every call, so repeated calls register the same
    // repository.
    return ServiceRegistrant.INSTANCE;
  }
}
