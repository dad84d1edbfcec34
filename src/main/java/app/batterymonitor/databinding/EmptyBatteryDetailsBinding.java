/*
 * Wraps the root of an empty battery details layout with no child references. bind only checks the
 * root for null and casts it, so any layout whose root is a ConstraintLayout binds successfully.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.batterymonitor.R;

public final class EmptyBatteryDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public EmptyBatteryDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBatteryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; only addView attaches it, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cm_battery_monitor_battery_details_normal_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBatteryDetailsBinding bind(@NonNull View rootView) {
    // The root is the only view checked, and with no child ID to report, the error message carries
    // the parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new EmptyBatteryDetailsBinding((ConstraintLayout) rootView);
  }
}
