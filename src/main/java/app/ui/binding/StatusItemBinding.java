/*
 * Binds a status header layout with a ConstraintLayout root to its icon, description, size and
 * unit views. Unlike the other bindings here it offers only bind, so it attaches to a view already
 * inflated elsewhere, as the picture result fragment does for its common_header. bind checks five
 * child ids in order and throws a NullPointerException naming the first that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.main.R;

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final TextView unitTv;

  /**
   * left_root is required by bind but is not stored, so callers reach only the icon and the three
   * texts.
   */
  public StatusItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descTv,
      @NonNull ImageView iconIv, @NonNull RelativeLayout leftRoot, @NonNull TextView sizeTv,
      @NonNull TextView unitTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.iconIv = iconIv;
    this.sizeTv = sizeTv;
    this.unitTv = unitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each lookup searches the given view's subtree; a null result breaks out with id identifying
    // the missing child.
    missingId: {
      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.left_root;
      RelativeLayout leftRoot = rootView.findViewById(id);
      if (leftRoot == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = rootView.findViewById(id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      // The view passed in must itself be a ConstraintLayout, so an include tag used to place this
      // header must resolve to one.
      return new StatusItemBinding((ConstraintLayout) rootView, descTv, iconIv, leftRoot, sizeTv,
          unitTv);
    }
    // If size_tv were the only missing child, id would be R.id.size_tv and the message would carry
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
