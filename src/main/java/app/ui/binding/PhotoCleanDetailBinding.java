/*
 * Gives typed access to the views of the cm_main_activity_photo_clean_detail layout: a list, a
 * title, a back image, a select-all row with its check image, a clean button and an empty-state
 * text. inflate builds the tree and passes its root to bind. bind finds the seven children in
 * declaration order, then either constructs the binding with all of them or throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import trade.battery.matrices.main.R;

import androidx.viewbinding.ViewBinding;

public final class PhotoCleanDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClean;

  @NonNull
  public final LinearLayout checkAll;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores all eight views as given; the fields are final, so each reference is fixed at bind time
   * and never looked up again.
   */
  public PhotoCleanDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnClean,
      @NonNull LinearLayout checkAll, @NonNull ImageView ivCheck, @NonNull TextView emptyView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.checkAll = checkAll;
    this.ivCheck = ivCheck;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoCleanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoCleanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.cm_main_activity_photo_clean_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoCleanDetailBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return straight to the exception; with btn_clean present but
    // check_all absent, the block exits with id set to R.id.check_all, and iv_check through
    // tv_title are never looked up.
    missingId: {
      id = R.id.btn_clean;
      TextView btnClean = rootView.findViewById(id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.check_all;
      LinearLayout checkAll = rootView.findViewById(id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's outermost view to be a LinearLayout; any other root type
      // throws ClassCastException.
      return new PhotoCleanDetailBinding((LinearLayout) rootView, btnClean, checkAll, ivCheck,
          emptyView, ivBack, recyclerView, tvTitle);
    }
    // Resolves the failing id to its resource name so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
