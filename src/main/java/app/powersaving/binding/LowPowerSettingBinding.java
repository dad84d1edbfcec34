/*
 * Gives typed access to the views of the layout holding a seek bar, a progress label, save and
 * close buttons and a back icon. Either inflate overload inflates that layout and passes its root
 * to bind, which checks every required child in turn and either builds the binding or throws
 * naming the first view it could not find. The constructor takes the full set of checked views but
 * keeps only the eight exposed as fields, all fixed once built; getRoot returns the
 * ConstraintLayout at the top.
 */
package app.powersaving.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.powersavingmode.R;

public final class LowPowerSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SeekBar lowSeekBar;

  @NonNull
  public final TextView tvBtnClose;

  @NonNull
  public final TextView tvBtnSave;

  @NonNull
  public final TextView tvLowPowerSetting;

  @NonNull
  public final TextView tvProgressNum;

  @NonNull
  public final TextView tvResumeSetting;

  /**
   * Does no lookups or checks itself, so any direct caller must pass views belonging to the same
   * hierarchy as rootView.
   */
  public LowPowerSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTimingSwitch, @NonNull ConstraintLayout layoutLowPower,
      @NonNull ImageView ivBack, @NonNull SeekBar lowSeekBar, @NonNull TextView tvBtnClose,
      @NonNull TextView tvBtnSave, @NonNull TextView tvItemDesc,
      @NonNull TextView tvLowPowerSetting, @NonNull TextView tvProgress10,
      @NonNull TextView tvProgress20, @NonNull TextView tvProgress30, @NonNull TextView tvProgress40,
      @NonNull TextView tvProgress50, @NonNull TextView tvProgress60, @NonNull TextView tvProgressNum,
      @NonNull TextView tvResumeSetting, @NonNull TextView tvTitle, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lowSeekBar = lowSeekBar;
    this.tvBtnClose = tvBtnClose;
    this.tvBtnSave = tvBtnSave;
    this.tvLowPowerSetting = tvLowPowerSetting;
    this.tvProgressNum = tvProgressNum;
    this.tvResumeSetting = tvResumeSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowPowerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowPowerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; the view is added to parent
    // afterwards, and only when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.cm_powersaving_activity_low_power_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowPowerSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null leaves this block through the label with id set to that
    // view's ID, so the code after the block handles all missing-view cases in one place.
    missingId: {
      id = R.id.fl_timing_switch;
      FrameLayout flTimingSwitch = rootView.findViewById(id);
      if (flTimingSwitch == null) {
        break missingId;
      }

      // The top view itself serves as layoutLowPower instead of being looked up, so it needs no ID
      // check; because this cast runs after only fl_timing_switch has been found, a root that is
      // not a ConstraintLayout throws ClassCastException before the remaining views are searched.
      ConstraintLayout layoutLowPower = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.low_seek_bar;
      SeekBar lowSeekBar = rootView.findViewById(id);
      if (lowSeekBar == null) {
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

      id = R.id.tv_item_desc;
      TextView tvItemDesc = rootView.findViewById(id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_low_power_setting;
      TextView tvLowPowerSetting = rootView.findViewById(id);
      if (tvLowPowerSetting == null) {
        break missingId;
      }

      // Each of the six labels from tv_progress_10 to tv_progress_60 is required, so removing any
      // one from the layout makes bind throw with that label's resource name.
      id = R.id.tv_progress_10;
      TextView tvProgress10 = rootView.findViewById(id);
      if (tvProgress10 == null) {
        break missingId;
      }

      id = R.id.tv_progress_20;
      TextView tvProgress20 = rootView.findViewById(id);
      if (tvProgress20 == null) {
        break missingId;
      }

      id = R.id.tv_progress_30;
      TextView tvProgress30 = rootView.findViewById(id);
      if (tvProgress30 == null) {
        break missingId;
      }

      id = R.id.tv_progress_40;
      TextView tvProgress40 = rootView.findViewById(id);
      if (tvProgress40 == null) {
        break missingId;
      }

      id = R.id.tv_progress_50;
      TextView tvProgress50 = rootView.findViewById(id);
      if (tvProgress50 == null) {
        break missingId;
      }

      id = R.id.tv_progress_60;
      TextView tvProgress60 = rootView.findViewById(id);
      if (tvProgress60 == null) {
        break missingId;
      }

      id = R.id.tv_progress_num;
      TextView tvProgressNum = rootView.findViewById(id);
      if (tvProgressNum == null) {
        break missingId;
      }

      id = R.id.tv_resume_setting;
      TextView tvResumeSetting = rootView.findViewById(id);
      if (tvResumeSetting == null) {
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

      return new LowPowerSettingBinding((ConstraintLayout) rootView, flTimingSwitch,
          layoutLowPower, ivBack, lowSeekBar, tvBtnClose, tvBtnSave, tvItemDesc,
          tvLowPowerSetting, tvProgress10, tvProgress20, tvProgress30, tvProgress40, tvProgress50,
          tvProgress60, tvProgressNum, tvResumeSetting, tvTitle, viewBg);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, such as one ending in
    // id/view_bg; throwing here instead of returning means bind never produces a binding with an
    // unset field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
