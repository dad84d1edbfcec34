/*
 * Binds the cm_battery_save_activity_save_battery_result layout. inflate creates the tree from
 * that layout and passes its root to bind, which searches for twelve children by id and constructs
 * the binding only after every one is found. The constructor takes the root plus those twelve
 * views in lookup order and keeps the back button, the list and four texts beside the root. Each
 * instance holds final references fixed at creation. A layout change that renames or drops any of
 * the twelve ids makes bind throw.
 */
package app.valdeza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import trade.battery.matrices.valdeza.R;

/**
 * Keeps seven views. animComplete, clDesc, cmValdeZaLinearlayout, layoutInfo,
 * tvSaveResultTitle and tvSaveTitle must still exist in the layout for bind to succeed, but they
 * are not exposed.
 */
public final class SaveBatteryResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView timeDescText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * The arguments follow the lookup order in bind, not the field order, so reordering them here
   * must be mirrored at the return in bind.
   */
  public SaveBatteryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animComplete, @NonNull ConstraintLayout clDesc,
      @NonNull LinearLayout cmValdeZaLinearlayout, @NonNull ImageView backButton,
      @NonNull LinearLayout layoutInfo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSaveResultTitle, @NonNull TextView tvSaveTitle, @NonNull TextView stepText,
      @NonNull TextView timeDescText, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.stepText = stepText;
    this.timeDescText = timeDescText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveBatteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveBatteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses parent for layout params. The explicit addView
    // that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cm_battery_save_activity_save_battery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveBatteryResultBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Leaving through break keeps id at the failed lookup. If only layout_info is absent, the
    // first four checks pass, id is R.id.layout_info at the break, and none of the seven later ids
    // are searched.
    missingId: {
      id = R.id.anim_complete;
      LottieAnimationView animComplete = (LottieAnimationView) rootView.findViewById(id);
      if (animComplete == null) {
        break missingId;
      }

      id = R.id.cl_desc;
      ConstraintLayout clDesc = (ConstraintLayout) rootView.findViewById(id);
      if (clDesc == null) {
        break missingId;
      }

      // Lookups depend only on the R.id constant, so variable names such as cmValdeZaLinearlayout
      // here or tvSaveResultTitle for tv_save_tip_title may differ from the ids without effect.
      id = R.id.cm_battery_save_linearlayout;
      LinearLayout cmValdeZaLinearlayout = (LinearLayout) rootView.findViewById(id);
      if (cmValdeZaLinearlayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout_info;
      LinearLayout layoutInfo = (LinearLayout) rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_save_tip_title;
      TextView tvSaveResultTitle = (TextView) rootView.findViewById(id);
      if (tvSaveResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_title;
      TextView tvSaveTitle = (TextView) rootView.findViewById(id);
      if (tvSaveTitle == null) {
        break missingId;
      }

      id = R.id.tv_step_save;
      TextView stepText = (TextView) rootView.findViewById(id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView timeDescText = (TextView) rootView.findViewById(id);
      if (timeDescText == null) {
        break missingId;
      }

      id = R.id.tv_time_txt;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, which the missing-view path does not cover.
      return new SaveBatteryResultBinding((ConstraintLayout) rootView, animComplete, clDesc,
          cmValdeZaLinearlayout, backButton, layoutInfo, recyclerView, tvSaveResultTitle,
          tvSaveTitle, stepText, timeDescText, timeText, titleText);
    }
    // Only the first missing id is reported, even when several views are absent; the rest surface
    // one at a time as each is restored.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
