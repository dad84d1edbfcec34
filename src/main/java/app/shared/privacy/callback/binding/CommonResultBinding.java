/*
 * Binds the common result screen layout to typed fields for its root, a back ImageView, an icon
 * ImageView and four TextViews. The root ConstraintLayout is exposed twice, as rootView and as
 * contentLayout. inflate produces the root and delegates to bind, which resolves six children by
 * ID in order and throws a NullPointerException naming the first one absent. A caller therefore
 * either gets every field set or no binding at all.
 */
package app.shared.privacy.callback.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.wp.R;

public final class CommonResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView titleText;

  public CommonResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView backButton,
      @NonNull ImageView iconImage, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull TextView timeTxt, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.labelText = labelText;
    this.timeTxt = timeTxt;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false lets the inflater size the root from parent's layout
    // parameters yet still return the root itself for bind.
    View root = inflater.inflate(R.layout.cm_main_common_activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonResultBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error below.
    int id;
    missingId: {
      // The content layout is the root view itself; this cast runs before any lookup, so a root of
      // another type fails with ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_left_icon;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      // Field names do not mirror the IDs: tv_common_result_1 fills valueText and tv_save_result_2
      // fills labelText, so text written to valueText lands in the tv_common_result_1 view.
      id = R.id.tv_common_result_1;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_save_result_2;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_time_txt;
      TextView timeTxt = rootView.findViewById(id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Four TextViews and two ImageViews
      // are adjacent, so a swap compiles but binds the wrong view.
      return new CommonResultBinding((ConstraintLayout) rootView, contentLayout, backButton, iconImage,
          valueText, labelText, timeTxt, titleText);
    }
    // Reached only through a break with id set to the failed lookup; for example a layout without
    // tv_time_txt yields a message ending in id/tv_time_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
