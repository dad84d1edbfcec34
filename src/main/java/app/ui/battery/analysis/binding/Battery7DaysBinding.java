/*
 * Binds the views of the 7-day battery analysis fragment layout: a NestedScrollView root with a
 * bar chart, a ConstraintLayout Group, and text views for battery use, charge capacity, charge
 * count, today's date, screen time and the empty state. inflate creates the layout and passes its
 * root to bind. bind resolves every child id in a fixed order and returns a binding only if all
 * eleven lookups succeed. On the first miss it throws a NullPointerException naming that id, so
 * callers get either a fully populated binding or an exception, never a partial one.
 */
package app.ui.battery.analysis.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.BarChart;

import trade.battery.matrices.batteryanalysis.R;
import androidx.viewbinding.ViewBinding;

/**
 * 7日分析
 */
public final class Battery7DaysBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final androidx.constraintlayout.widget.Group group;

  @NonNull
  public final TextView tvBatteryUse;

  @NonNull
  public final TextView tvChargeCapacity;

  @NonNull
  public final TextView tvChargeCount;

  @NonNull
  public final TextView tvDateToday;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvScreenTime;

  /**
   * tvChargeCapacityTxt, tvChargeCountTxt, viewDiv and cmContainer are accepted but not kept in
   * fields. The remaining arguments become public final fields that callers use directly.
   */
  public Battery7DaysBinding(@NonNull NestedScrollView rootView, @NonNull BarChart barChart,
      @NonNull NestedScrollView cmContainer, @NonNull androidx.constraintlayout.widget.Group group,
      @NonNull TextView tvBatteryUse, @NonNull TextView tvChargeCapacity,
      @NonNull TextView tvChargeCapacityTxt, @NonNull TextView tvChargeCount,
      @NonNull TextView tvChargeCountTxt, @NonNull TextView tvDateToday,
      @NonNull TextView tvEmpty, @NonNull TextView tvScreenTime, @NonNull View viewDiv) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.group = group;
    this.tvBatteryUse = tvBatteryUse;
    this.tvChargeCapacity = tvChargeCapacity;
    this.tvChargeCount = tvChargeCount;
    this.tvDateToday = tvDateToday;
    this.tvEmpty = tvEmpty;
    this.tvScreenTime = tvScreenTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Battery7DaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Battery7DaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so parent only supplies layout parameters. When
    // attachToParent is true the view is added here, which means parent must then be non-null.
    View root = inflater.inflate(R.layout.cm_battery_analysis_fragment_battery_7_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Battery7DaysBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // A break from this labeled block skips the constructor call and falls through to the
    // exception. At that point id still holds the lookup that failed; for example, a missing
    // tv_charge_count leaves id on tv_charge_count, and the later lookups from tv_charge_count_txt
    // to view_div are not tried.
    missingId: {
      id = R.id.bar_chart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }

      // cmContainer is the root view itself rather than a looked-up child. The cast requires the
      // root passed to bind to be a NestedScrollView.
      NestedScrollView cmContainer = (NestedScrollView) rootView;

      id = R.id.group;
      androidx.constraintlayout.widget.Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.tv_battery_use;
      TextView tvBatteryUse = rootView.findViewById(id);
      if (tvBatteryUse == null) {
        break missingId;
      }

      id = R.id.tv_charge_capacity;
      TextView tvChargeCapacity = rootView.findViewById(id);
      if (tvChargeCapacity == null) {
        break missingId;
      }

      id = R.id.tv_charge_capacity_txt;
      TextView tvChargeCapacityTxt = rootView.findViewById(id);
      if (tvChargeCapacityTxt == null) {
        break missingId;
      }

      id = R.id.tv_charge_count;
      TextView tvChargeCount = rootView.findViewById(id);
      if (tvChargeCount == null) {
        break missingId;
      }

      id = R.id.tv_charge_count_txt;
      TextView tvChargeCountTxt = rootView.findViewById(id);
      if (tvChargeCountTxt == null) {
        break missingId;
      }

      id = R.id.tv_date_today;
      TextView tvDateToday = rootView.findViewById(id);
      if (tvDateToday == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_screen_time;
      TextView tvScreenTime = rootView.findViewById(id);
      if (tvScreenTime == null) {
        break missingId;
      }

      id = R.id.view_div;
      View viewDiv = rootView.findViewById(id);
      if (viewDiv == null) {
        break missingId;
      }

      // The cast here matches the getRoot return type. rootView therefore has to be the
      // NestedScrollView root of this layout.
      return new Battery7DaysBinding((NestedScrollView) rootView, barChart, cmContainer, group,
          tvBatteryUse, tvChargeCapacity, tvChargeCapacityTxt, tvChargeCount, tvChargeCountTxt,
          tvDateToday, tvEmpty, tvScreenTime, viewDiv);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, which
    // gives the exception message readable text instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
