/*
 * A fragment showing two power-saving mode rows, one for low battery and one for a schedule. Each
 * row opens its own settings activity. Each time the fragment resumes it rereads on/off flags and
 * mode labels from RemotePrefs under the group "k_KEY_MODE_TYPE", and reads the threshold and time
 * window from PowerSaveModeRepository. It then rewrites each row's status text, description text
 * and description colour. Companion.newInstance is the factory and gives the fragment an empty
 * argument Bundle.
 */
package app.core.core.powersave;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import defPackage.SuperStandbyModeActivity;
import defPackage.PowerSavingModeActivity2;

import trade.battery.matrices.powersavingmode.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import app.powersaving.binding.SmartModeBinding;
import app.powersaving.time.TimeFormatter;
import app.cache.ipc.RemotePrefs;
import app.splash.base.BindingFragment;
import app.powersave.PowerSaveModeRepository;

public final class BaseDao extends BindingFragment<SmartModeBinding> {
  public static final Companion Companion = new Companion(null);

  /**
   * Click target for the itemTime row; it is static, so it takes the fragment explicitly.
   * getContext is null while the fragment is detached, and then no activity is started.
   */
  public static final void openSuperStandby(BaseDao baseDao, View view) {
    Intrinsics.checkNotNullParameter(baseDao, "this$0");
    Context context = baseDao.getContext();
    if (context != null) {
      SuperStandbyModeActivity.companion.start(context);
    }
  }

  /**
   * Same pattern for the itemLow row, starting PowerSavingModeActivity2 only when a Context is
   * available.
   */
  public static final void openPowerSaving(BaseDao baseDao, View view) {
    Intrinsics.checkNotNullParameter(baseDao, "this$0");
    Context context = baseDao.getContext();
    if (context != null) {
      PowerSavingModeActivity2.Companion.start(context);
    }
  }

  /**
   * Label of the mode used in the low-battery summary, read from key "k_KEY_MODE_TYPE_NAME_LOW"
   * with a fixed fallback text. The check below throws rather than letting a null reach the
   * summary string.
   */
  public final String getLowModeName() {
    String string = RemotePrefs.getString(this.getContext(), "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_NAME_LOW", "\u667a\u80fd\u7701\u7535\u6a21\u5f0f");
    Intrinsics.checkNotNullExpressionValue(string, "getString(\n            context,\n            KEY_MODE_TYPE,\n            KEY_MODE_TYPE_NAME_LOW,\n            \"\u667a\u80fd\u7701\u7535\u6a21\u5f0f\"\n        )");

    return string;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshing on resume makes changes made in the activities opened from this screen show up
    // when the user comes back.
    this.updateModeStatus();
  }

  @Override
  public void bindView(SmartModeBinding smartModeBinding, Bundle bundle) {
    // Only the parameter is null-checked; the listeners are attached through getBinding().
    Intrinsics.checkNotNullParameter(smartModeBinding, "binding");
    ((SmartModeBinding) this.getBinding()).itemLow.setOnClickListener(view ->
            BaseDao.openPowerSaving(this, view)
    );

    ((SmartModeBinding) this.getBinding()).itemTime.setOnClickListener(view ->
            BaseDao.openSuperStandby(this, view)
    );
  }

  /**
   * Shows whether the low-battery and the scheduled mode switches are on, with their summaries.
   */
  public final void updateModeStatus() {
    // Enabled: coloured description, "on" status text and a summary built from getMinPercent. For
    // example, a minimum of 20 produces "...20%..." followed by getLowModeName(). Disabled: grey
    // colour and fixed texts. requireContext throws if this runs while the fragment is detached.
    if (this.isLowModeOpen()) {
      ((SmartModeBinding) this.getBinding()).tvLowDesc.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.cm_powersaving_color_1A67FF));
      ((SmartModeBinding) this.getBinding()).tvLowOpen.setText("\u5f00\u542f");
      ((SmartModeBinding) this.getBinding()).tvLowDesc.setText("\u7535\u91cf\u4f4e\u4e8e" + PowerSaveModeRepository.INSTANCE.getMinPercent() + "%\u65f6\u5207\u6362\u4e3a" + this.getLowModeName());
    }
    else {
      ((SmartModeBinding) this.getBinding()).tvLowDesc.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.cm_powersaving_color_666666));
      ((SmartModeBinding) this.getBinding()).tvLowOpen.setText("\u672a\u5f00\u542f");
      ((SmartModeBinding) this.getBinding()).tvLowDesc.setText("\u5728\u4f4e\u7535\u91cf\u65f6\u81ea\u52a8\u5207\u6362\u6a21\u5f0f");
    }
    // Same layout for the scheduled row. The enabled summary is built from the repository's start
    // and end times, each passed through TimeFormatter, then getTimeModeName().
    if (this.isTimeModeOpen()) {
      ((SmartModeBinding) this.getBinding()).tvTimeDesc.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.cm_powersaving_color_1A67FF));
      ((SmartModeBinding) this.getBinding()).tvTimeOpen.setText("\u5f00\u542f");
      ((SmartModeBinding) this.getBinding()).tvTimeDesc.setText("\u4ece" + TimeFormatter.format(Long.valueOf(PowerSaveModeRepository.INSTANCE.getStartTime())) + "\u5230" + TimeFormatter.format(Long.valueOf(PowerSaveModeRepository.INSTANCE.getEndTime())) + "\u5207\u6362\u4e3a" + this.getTimeModeName());
    }
    else {
      ((SmartModeBinding) this.getBinding()).tvTimeDesc.setTextColor(ContextCompat.getColor(this.requireContext(), R.color.cm_powersaving_color_666666));
      ((SmartModeBinding) this.getBinding()).tvTimeOpen.setText("\u672a\u5f00\u542f");
      ((SmartModeBinding) this.getBinding()).tvTimeDesc.setText("\u6309\u65f6\u95f4\u5207\u6362\u6a21\u5f0f");
    }
  }

  public final boolean isLowModeOpen() {
    // Missing key yields false, so the row shows as disabled until the flag is written.
    return RemotePrefs.getBoolean(this.getContext(), "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_LOW_OPEN", false);
  }

  @Override
  public SmartModeBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // Inflated without a parent ViewGroup; the viewGroup argument is not used.
    SmartModeBinding smartModeBinding = SmartModeBinding.inflate(layoutInflater);
    Intrinsics.checkNotNullExpressionValue(smartModeBinding, "inflate(inflater)");

    return smartModeBinding;
  }

  public final boolean isTimeModeOpen() {
    // Flag for the scheduled mode, defaulting to false like the low-battery flag.
    return RemotePrefs.getBoolean(this.getContext(), "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_TIME_OPEN", false);
  }

  public final String getTimeModeName() {
    // Mode name for the scheduled summary, from key "k_KEY_MODE_TYPE_NAME_TIME_IN", with its own
    // fixed fallback.
    String string = RemotePrefs.getString(this.getContext(), "k_KEY_MODE_TYPE", "k_KEY_MODE_TYPE_NAME_TIME_IN", "\u6211\u7684\u6a21\u5f0f");
    Intrinsics.checkNotNullExpressionValue(string, "getString(\n            context,\n            KEY_MODE_TYPE,\n            KEY_MODE_TYPE_NAME_TIME_IN,\n            \"\u6211\u7684\u6a21\u5f0f\"\n        )");

    return string;
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * An empty Bundle is still set so getArguments() returns non-null on the new fragment.
     */
    public final BaseDao newInstance() {
      Bundle bundle = new Bundle();
      BaseDao fragment = new BaseDao();
      fragment.setArguments(bundle);

      return fragment;
    }

    /**
     * Kotlin-style constructor whose marker argument is ignored; the static Companion field calls
     * it with null.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
