/*
 * Binds a battery details card holding a progress bar and six text fields for capacity, health,
 * state, temperature, total capacity and voltage. inflate builds the card from its layout and
 * optionally adds it to the parent, then defers to bind. bind performs eight lookups in a fixed
 * order, starting with the state container, and builds the binding only when all of them succeed.
 * On the first missing child it throws with that child's resource name. getRoot returns the same
 * view that was passed to bind, cast to ConstraintLayout.
 */
package app.batterymonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.batterymonitor.R;

public final class BatteryDetailsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar batteryProgress;

  @NonNull
  public final TextView capacity;

  @NonNull
  public final TextView healthy;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView totalCapacity;

  @NonNull
  public final TextView voltage;

  public BatteryDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stateContainer, @NonNull ProgressBar batteryProgress,
      @NonNull TextView capacity, @NonNull TextView healthy, @NonNull TextView state,
      @NonNull TextView temperature, @NonNull TextView totalCapacity, @NonNull TextView voltage) {
    this.rootView = rootView;
    this.batteryProgress = batteryProgress;
    this.capacity = capacity;
    this.healthy = healthy;
    this.state = state;
    this.temperature = temperature;
    this.totalCapacity = totalCapacity;
    this.voltage = voltage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so attachment only happens through addView below,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_battery_monitor_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryDetailsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    missingId: {
      // cl_state_container is checked first, so a layout without it fails here even if every text
      // view and the progress bar are present.
      id = R.id.cl_state_container;
      ConstraintLayout stateContainer = rootView.findViewById(id);
      if (stateContainer == null) {
        break missingId;
      }

      // pb_battery_state and tv_battery_state are separate IDs, one for the progress bar and one
      // for the text field, and both must exist.
      id = R.id.pb_battery_state;
      ProgressBar batteryProgress = rootView.findViewById(id);
      if (batteryProgress == null) {
        break missingId;
      }

      id = R.id.tv_battery_capacity;
      TextView capacity = rootView.findViewById(id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.tv_battery_healthy;
      TextView healthy = rootView.findViewById(id);
      if (healthy == null) {
        break missingId;
      }

      id = R.id.tv_battery_state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tv_battery_temperature;
      TextView temperature = rootView.findViewById(id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.tv_battery_total_capacity;
      TextView totalCapacity = rootView.findViewById(id);
      if (totalCapacity == null) {
        break missingId;
      }

      id = R.id.tv_battery_voltage;
      TextView voltage = rootView.findViewById(id);
      if (voltage == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order: the root, the state container, the
      // progress bar, then the six text fields from capacity to voltage.
      return new BatteryDetailsItemBinding((ConstraintLayout) rootView, stateContainer,
          batteryProgress, capacity, healthy, state, temperature, totalCapacity, voltage);
    }
    // id holds the last ID tried, which is the one that failed. For example, if
    // tv_battery_temperature is absent, the message names it, and total capacity and voltage are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
