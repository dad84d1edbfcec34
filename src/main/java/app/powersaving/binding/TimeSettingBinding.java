/*
 * Gives typed access to the views of a layout holding start and end DateTimePicker widgets, two
 * setting labels, save and close buttons and a back icon. Either inflate overload inflates that
 * layout and passes its root to bind, which checks each required child by ID in a fixed order and
 * either constructs the binding or throws naming the first absent view. The constructor receives
 * every checked view but stores only the eight exposed fields, which never change afterwards;
 * getRoot returns the ConstraintLayout at the top.
 */
package app.powersaving.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.loper7.date_time_picker.DateTimePicker;

import trade.battery.matrices.powersavingmode.R;

public final class TimeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DateTimePicker pickerEnd;

  @NonNull
  public final DateTimePicker pickerStart;

  @NonNull
  public final TextView tvBtnClose;

  @NonNull
  public final TextView tvBtnSave;

  @NonNull
  public final TextView tvTimeInSetting;

  @NonNull
  public final TextView tvTimeOutSetting;

  public TimeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTimingSwitch, @NonNull ConstraintLayout layoutTimeSetting,
      @NonNull ImageView ivBack, @NonNull DateTimePicker pickerEnd,
      @NonNull TextView pickerEndTitle, @NonNull DateTimePicker pickerStart,
      @NonNull TextView pickerStartTitle, @NonNull TextView tvBtnClose, @NonNull TextView tvBtnSave,
      @NonNull TextView tvTimeInSetting, @NonNull TextView tvTimeOutSetting,
      @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pickerEnd = pickerEnd;
    this.pickerStart = pickerStart;
    this.tvBtnClose = tvBtnClose;
    this.tvBtnSave = tvBtnSave;
    this.tvTimeInSetting = tvTimeInSetting;
    this.tvTimeOutSetting = tvTimeOutSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout parameters; attaching
    // happens through the explicit addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cm_powersaving_activity_time_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup leaves this block through the label with id holding the failing ID, so one
    // error path below reports whichever required view was found missing first.
    missingId: {
      id = R.id.fl_timing_switch;
      FrameLayout flTimingSwitch = rootView.findViewById(id);
      if (flTimingSwitch == null) {
        break missingId;
      }

      // The top view itself stands in for layoutTimeSetting, so it is never looked up by ID; since
      // this cast runs right after the first lookup, a root that is not a ConstraintLayout throws
      // ClassCastException before the pickers or buttons are searched.
      ConstraintLayout layoutTimeSetting = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // The end picker and its title are checked before the start picker and its title, so when
      // both pickers are missing the error names picker_end.
      id = R.id.picker_end;
      DateTimePicker pickerEnd = rootView.findViewById(id);
      if (pickerEnd == null) {
        break missingId;
      }

      id = R.id.picker_end_title;
      TextView pickerEndTitle = rootView.findViewById(id);
      if (pickerEndTitle == null) {
        break missingId;
      }

      id = R.id.picker_start;
      DateTimePicker pickerStart = rootView.findViewById(id);
      if (pickerStart == null) {
        break missingId;
      }

      id = R.id.picker_start_title;
      TextView pickerStartTitle = rootView.findViewById(id);
      if (pickerStartTitle == null) {
        break missingId;
      }

      id = R.id.tv_btn_close;
      TextView tvBtnClose = rootView.findViewById(id);
      if (tvBtnClose == null) {
        break missingId;
      }

      id = R.id.tv_btn_save;
      TextView tvBtnSave = rootView.findViewById(id);
      if (tvBtnSave == null) {
        break missingId;
      }

      id = R.id.tv_time_in_setting;
      TextView tvTimeInSetting = rootView.findViewById(id);
      if (tvTimeInSetting == null) {
        break missingId;
      }

      id = R.id.tv_time_out_setting;
      TextView tvTimeOutSetting = rootView.findViewById(id);
      if (tvTimeOutSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new TimeSettingBinding((ConstraintLayout) rootView, flTimingSwitch, layoutTimeSetting,
          ivBack, pickerEnd, pickerEndTitle, pickerStart, pickerStartTitle, tvBtnClose, tvBtnSave,
          tvTimeInSetting, tvTimeOutSetting, tvTitle, viewBg);
    }
    // getResourceName converts the numeric ID into a readable package:type/entry name, and
    // throwing at this point means bind either returns a binding with every field set or no
    // binding at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
