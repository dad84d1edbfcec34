/*
 * Binds the cm_battery_save_activity_save_battery_pre_complete_list layout for callers that need
 * its back button, list and three text views. inflate creates the tree and passes the root to
 * bind. bind checks nine children by id, in the order of the constructor's parameters, and builds
 * the instance only when all are present. The animation, the ll_desc container and the
 * tv_time_desc and tv_tip_des texts must exist for bind to succeed. Only the root, back button,
 * list, step, time and title views become fields.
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

public final class SaveBatteryPreCompleteListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Ten views come in and six are stored. Nothing is checked here, so non-null values depend on
   * the caller, normally bind.
   */
  public SaveBatteryPreCompleteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animComplete, @NonNull ImageView backButton,
      @NonNull LinearLayout llDesc, @NonNull RecyclerView recyclerView,
      @NonNull TextView stepText, @NonNull TextView tvTimeDesc, @NonNull TextView timeText,
      @NonNull TextView tvTipDes, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.stepText = stepText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveBatteryPreCompleteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveBatteryPreCompleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still applies parent's layout params to the root. attachToParent true
    // relies on parent being non-null for the addView call.
    View root = inflater.inflate(R.layout.cm_battery_save_activity_save_battery_pre_complete_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveBatteryPreCompleteListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup. For example, a layout that has every view but
    // tv_tip_des fails at the eighth check, tv_title is not searched, and the message names
    // tv_tip_des.
    missingId: {
      id = R.id.anim_complete;
      LottieAnimationView animComplete = (LottieAnimationView) rootView.findViewById(id);
      if (animComplete == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = (LinearLayout) rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups go by the R.id constant, so the tv_step_save view lands in stepText and
      // tv_time_txt below lands in timeText; renaming variables has no effect on binding.
      id = R.id.tv_step_save;
      TextView stepText = (TextView) rootView.findViewById(id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.tv_time_desc;
      TextView tvTimeDesc = (TextView) rootView.findViewById(id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_txt;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_tip_des;
      TextView tvTipDes = (TextView) rootView.findViewById(id);
      if (tvTipDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout,
      // which the missing-view path does not report.
      return new SaveBatteryPreCompleteListBinding((ConstraintLayout) rootView, animComplete,
          backButton, llDesc, recyclerView, stepText, tvTimeDesc, timeText, tvTipDes, titleText);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
