/*
 * Gives callers direct, typed references to the root LinearLayout and six child views of one list
 * layout, so they are looked up once and not on every use. Both inflate overloads build the view
 * tree and hand it to bind. bind checks each required ID and throws NullPointerException naming
 * the first one it cannot find; otherwise it builds an instance whose fields never change. The
 * public constructor skips those checks, so its callers must supply non-null views themselves.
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

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.main.R;

public final class ActivityDeleteListCommonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClean;

  @NonNull
  public final LinearLayout checkAll;

  @NonNull
  public final ImageView ivCheckAll;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  public ActivityDeleteListCommonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClean, @NonNull LinearLayout checkAll, @NonNull ImageView ivCheckAll,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.checkAll = checkAll;
    this.ivCheckAll = ivCheckAll;
    this.ivBack = ivBack;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteListCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // added to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteListCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so its layout params still apply to
    // the root while adding stays under this method's control. attachToParent true needs a
    // non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.cm_main_activity_delete_list_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteListCommonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the missing one can be reported.
    int id;
    // Each failed lookup leaves this labelled block with id still set to that view. The message
    // therefore names the first absent ID in lookup order: if check_all is missing, btn_clean has
    // already passed and check_all is reported.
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

      id = R.id.iv_check_all;
      ImageView ivCheckAll = rootView.findViewById(id);
      if (ivCheckAll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout, even when every child
      // was found.
      return new ActivityDeleteListCommonBinding((LinearLayout) rootView, btnClean, checkAll,
          ivCheckAll, ivBack, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
