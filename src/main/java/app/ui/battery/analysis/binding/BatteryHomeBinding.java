/*
 * Binds the views of the battery analysis home activity layout, whose root is a ConstraintLayout
 * containing a loading layout, a back button, a battery-state progress bar, 24-hour and 7-day tab
 * texts, charge and electricity texts, and three numbered item values. inflate creates the layout
 * and passes the root to bind. bind resolves every child in a fixed order and constructs the
 * binding only after all of them are found. The first id that cannot be found is reported through
 * a NullPointerException, so no partially filled binding escapes. Callers then use the public
 * final fields directly to update the screen.
 */
package app.ui.battery.analysis.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import trade.battery.matrices.batteryanalysis.R;
import androidx.viewbinding.ViewBinding;

/**
 * 电池分析
 */
public final class BatteryHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAnalysisBattery;

  @NonNull
  public final LinearLayout flLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pbBatteryState;

  @NonNull
  public final TextView tv24Hour;

  @NonNull
  public final TextView tv7Day;

  @NonNull
  public final TextView tvChargePre;

  @NonNull
  public final TextView tvElectricity;

  @NonNull
  public final TextView tvItem1Num;

  @NonNull
  public final TextView tvItem2Num;

  @NonNull
  public final TextView tvItem3Num;

  /**
   * chartContent, clContent, llMessage, tvDes, tvTitle and the three item name texts must exist
   * for bind to succeed, but only the remaining views are stored in fields.
   */
  public BatteryHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout chartContent, @NonNull ConstraintLayout clAnalysisBattery,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout flLoading,
      @NonNull ImageView ivBack, @NonNull LinearLayout llMessage,
      @NonNull ProgressBar pbBatteryState, @NonNull TextView tv24Hour,
      @NonNull TextView tv7Day, @NonNull TextView tvChargePre,
      @NonNull TextView tvDes, @NonNull TextView tvElectricity,
      @NonNull TextView tvItem1Name, @NonNull TextView tvItem1Num,
      @NonNull TextView tvItem2Name, @NonNull TextView tvItem2Num,
      @NonNull TextView tvItem3Name, @NonNull TextView tvItem3Num,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clAnalysisBattery = clAnalysisBattery;
    this.flLoading = flLoading;
    this.ivBack = ivBack;
    this.pbBatteryState = pbBatteryState;
    this.tv24Hour = tv24Hour;
    this.tv7Day = tv7Day;
    this.tvChargePre = tvChargePre;
    this.tvElectricity = tvElectricity;
    this.tvItem1Num = tvItem1Num;
    this.tvItem2Num = tvItem2Num;
    this.tvItem3Num = tvItem3Num;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false uses parent only for layout parameters; the manual
    // addView that follows runs only on request. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.cm_battery_analysis_activity_battery_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be named in the exception.
    int id;
    // The labeled block acts as an early exit. Each lookup writes id first, so a break carries the
    // failing id to the exception below. For example, if tv_item2_num is absent, the checks before
    // it pass, id is left on tv_item2_num, and tv_item3_name, tv_item3_num and tv_title are never
    // looked up.
    missingId: {
      id = R.id.chart_content;
      FrameLayout chartContent = rootView.findViewById(id);
      if (chartContent == null) {
        break missingId;
      }

      id = R.id.cl_analysis_battery;
      ConstraintLayout clAnalysisBattery = rootView.findViewById(id);
      if (clAnalysisBattery == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_loading;
      // The generic findViewById result is assigned to a LinearLayout, so the layout must declare
      // a LinearLayout, or a subclass of it, under fl_loading. Any other view type throws
      // ClassCastException at this assignment.
      LinearLayout flLoading = rootView.findViewById(id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_message;
      LinearLayout llMessage = rootView.findViewById(id);
      if (llMessage == null) {
        break missingId;
      }

      id = R.id.pb_battery_state;
      // pb_battery_state must be a ProgressBar, or a subclass of it, for this assignment to
      // succeed.
      ProgressBar pbBatteryState = rootView.findViewById(id);
      if (pbBatteryState == null) {
        break missingId;
      }

      id = R.id.tv_24_hour;
      TextView tv24Hour = rootView.findViewById(id);
      if (tv24Hour == null) {
        break missingId;
      }

      id = R.id.tv_7_day;
      TextView tv7Day = rootView.findViewById(id);
      if (tv7Day == null) {
        break missingId;
      }

      id = R.id.tv_charge_pre;
      TextView tvChargePre = rootView.findViewById(id);
      if (tvChargePre == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_electricity;
      TextView tvElectricity = rootView.findViewById(id);
      if (tvElectricity == null) {
        break missingId;
      }

      id = R.id.tv_item1_name;
      TextView tvItem1Name = rootView.findViewById(id);
      if (tvItem1Name == null) {
        break missingId;
      }

      id = R.id.tv_item1_num;
      TextView tvItem1Num = rootView.findViewById(id);
      if (tvItem1Num == null) {
        break missingId;
      }

      id = R.id.tv_item2_name;
      TextView tvItem2Name = rootView.findViewById(id);
      if (tvItem2Name == null) {
        break missingId;
      }

      id = R.id.tv_item2_num;
      TextView tvItem2Num = rootView.findViewById(id);
      if (tvItem2Num == null) {
        break missingId;
      }

      id = R.id.tv_item3_name;
      TextView tvItem3Name = rootView.findViewById(id);
      if (tvItem3Name == null) {
        break missingId;
      }

      id = R.id.tv_item3_num;
      TextView tvItem3Num = rootView.findViewById(id);
      if (tvItem3Num == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout for the rootView field and getRoot. bind therefore
      // requires the layout's root element to be a ConstraintLayout.
      return new BatteryHomeBinding((ConstraintLayout) rootView, chartContent, clAnalysisBattery,
          clContent, flLoading, ivBack, llMessage, pbBatteryState, tv24Hour, tv7Day,
          tvChargePre, tvDes, tvElectricity, tvItem1Name, tvItem1Num, tvItem2Name, tvItem2Num,
          tvItem3Name, tvItem3Num, tvTitle);
    }
    // getResourceName yields the full package:type/entry resource name for the failing id, so the
    // message identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
