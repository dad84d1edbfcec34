/*
 * Binds the views of the 24-hour battery analysis fragment layout, whose root is a
 * NestedScrollView holding a line chart, an empty-state text and a screen-time text. Callers
 * either go through inflate, which creates the layout and hands its root to bind, or pass an
 * existing root straight to bind. bind looks up every required child by id and builds the binding
 * only when all of them are found; otherwise it throws a NullPointerException that names the first
 * missing id.
 */
package app.ui.battery.analysis.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.LineChart;

import trade.battery.matrices.batteryanalysis.R;
import androidx.viewbinding.ViewBinding;

/**
 * 24小时电池分析
 */
public final class Battery24HoursBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvScreenTime;

  /**
   * Only the root, the chart and two text views are kept in fields. The other arguments are still
   * required by bind, but the constructor does not store them.
   */
  public Battery24HoursBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout clDesc,
      @NonNull NestedScrollView cmContainer, @NonNull LineChart lineChart,
      @NonNull TextView tvEmpty, @NonNull TextView tvSaveTipTitle,
      @NonNull TextView tvScreenTime, @NonNull TextView tvStepSave) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.tvEmpty = tvEmpty;
    this.tvScreenTime = tvScreenTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Battery24HoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Battery24HoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters without adding the
    // view, and the view is added afterwards only on request. Passing attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_battery_analysis_fragment_battery_24_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Battery24HoursBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view. For
    // example, with tv_empty absent the exception names tv_empty, and tv_save_tip_title and the
    // ids after it are never checked.
    missingId: {
      id = R.id.cl_desc;
      ConstraintLayout clDesc = rootView.findViewById(id);
      if (clDesc == null) {
        break missingId;
      }

      // The root itself serves as cmContainer, so rootView must be this layout's NestedScrollView
      // root or the cast throws ClassCastException.
      NestedScrollView cmContainer = (NestedScrollView) rootView;

      id = R.id.linechart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_save_tip_title;
      TextView tvSaveTipTitle = rootView.findViewById(id);
      if (tvSaveTipTitle == null) {
        break missingId;
      }

      id = R.id.tv_screen_time;
      TextView tvScreenTime = rootView.findViewById(id);
      if (tvScreenTime == null) {
        break missingId;
      }

      id = R.id.tv_step_save;
      TextView tvStepSave = rootView.findViewById(id);
      if (tvStepSave == null) {
        break missingId;
      }

      return new Battery24HoursBinding((NestedScrollView) rootView, clDesc, cmContainer, lineChart,
          tvEmpty, tvSaveTipTitle, tvScreenTime, tvStepSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
