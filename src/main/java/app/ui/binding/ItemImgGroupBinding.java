/*
 * Binds one list-row layout rooted in a ConstraintLayout and exposes its image view and three text
 * views, for category, detail and storage. inflate creates the row and passes it to bind. bind
 * requires all four IDs and throws NullPointerException naming the first one it cannot find.
 * Inflating happens only through the three-argument form, so every caller states a parent and
 * whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import trade.battery.matrices.main.R;

public final class ItemImgGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCategoryTv;

  @NonNull
  public final TextView itemDetailTv;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemStorageTv;

  public ItemImgGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCategoryTv, @NonNull TextView itemDetailTv, @NonNull ImageView itemIv,
      @NonNull TextView itemStorageTv) {
    this.rootView = rootView;
    this.itemCategoryTv = itemCategoryTv;
    this.itemDetailTv = itemDetailTv;
    this.itemIv = itemIv;
    this.itemStorageTv = itemStorageTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, so row sizing follows the container. With
    // attachToParent false the row is returned unattached, and with true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.cm_main_adapter_img_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgGroupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the missing one can be reported.
    int id;
    // Lookups run category, detail, image, storage. If item_iv is absent, the two text views have
    // passed and the exception reports item_iv.
    missingId: {
      id = R.id.item_category_tv;
      TextView itemCategoryTv = rootView.findViewById(id);
      if (itemCategoryTv == null) {
        break missingId;
      }

      id = R.id.item_detail_tv;
      TextView itemDetailTv = rootView.findViewById(id);
      if (itemDetailTv == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemIv = rootView.findViewById(id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_storage_tv;
      TextView itemStorageTv = rootView.findViewById(id);
      if (itemStorageTv == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemImgGroupBinding((ConstraintLayout) rootView, itemCategoryTv, itemDetailTv,
          itemIv, itemStorageTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
