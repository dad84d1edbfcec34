/*
 * Binds the cm_battery_save_activity_save_battery_list layout: a Lottie animation, a back button,
 * a RecyclerView and three texts under a ConstraintLayout root. inflate builds the tree and hands
 * the root to bind. bind looks the six children up by id in a fixed order and builds the instance
 * only when every one is found. clContent is not a separate child: bind fills it with the root, so
 * clContent and rootView are the same view.
 */
package app.valdeza.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import trade.battery.matrices.valdeza.R;

public final class SaveBatteryListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animSave;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLoadingTxt;

  @NonNull
  public final TextView tvTimeTxt;

  @NonNull
  public final TextView titleText;

  public SaveBatteryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animSave, @NonNull ImageView backButton,
      @NonNull ConstraintLayout clContent, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLoadingTxt, @NonNull TextView tvTimeTxt, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.animSave = animSave;
    this.backButton = backButton;
    this.clContent = clContent;
    this.recyclerView = recyclerView;
    this.tvLoadingTxt = tvLoadingTxt;
    this.tvTimeTxt = tvTimeTxt;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaveBatteryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveBatteryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater only borrows layout params from parent. The
    // following addView does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.cm_battery_save_activity_save_battery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaveBatteryListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // If iv_back is missing, id holds R.id.iv_back when the block is left, so the throw names that
    // id. anim_save was already found, and the four later lookups never run.
    missingId: {
      id = R.id.anim_save;
      LottieAnimationView animSave = (LottieAnimationView) rootView.findViewById(id);
      if (animSave == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // There is no lookup and no change of id here. A failure of this cast shows up as
      // ClassCastException rather than as the missing-view message.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.rv_content;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_loading_txt;
      TextView tvLoadingTxt = (TextView) rootView.findViewById(id);
      if (tvLoadingTxt == null) {
        break missingId;
      }

      id = R.id.tv_time_txt;
      TextView tvTimeTxt = (TextView) rootView.findViewById(id);
      if (tvTimeTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root object.
      return new SaveBatteryListBinding((ConstraintLayout) rootView, animSave, backButton,
          clContent, recyclerView, tvLoadingTxt, tvTimeTxt, titleText);
    }
    // The message carries the resource name of the id that failed, not its number, and names only
    // the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
