/*
 * Displays a list of items, each a row with a title, a description and a status area that shows a
 * waiting icon, a spinning progress bar or a complete icon. A full bind fills the texts and resets
 * the icon to waiting. A partial bind, started through notifyPayload with "loading" or "complete",
 * redraws only the status area of the first row. The flag picks between a row with a visible
 * divider and a row on a rounded card background with the divider hidden.
 */
package app.battery.save.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import trade.battery.matrices.valdeza.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import app.valdeza.ui.adapter.ValdeZaItem;

/**
 * Rows are LoadingViewHolder instances inflated from one layout, so every position uses the same
 * view type.
 */
public final class SaveListAdapter extends RecyclerView.Adapter<SaveListAdapter.LoadingViewHolder> {
  /**
   * Items to show
   */
  public final List<ValdeZaItem> mList;
  /**
   * Screen the list is shown on; "Savepower" shows the divider line
   */
  public final String flag;

  public SaveListAdapter(@NonNull Context context, @NonNull List<ValdeZaItem> mList, @NonNull String flag) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(mList, "mList");
    Intrinsics.checkNotNullParameter(flag, "flag");
    this.mList = mList;
    this.flag = flag;
  }

  @Override
  public int getItemCount() {
    // The count follows the list as it is now, so items added or removed later show only once the
    // caller sends a matching notify call.
    List<ValdeZaItem> list = this.mList;
    Intrinsics.checkNotNull(list);
    return list.size();
  }

  @Override
  public void onBindViewHolder(@NonNull SaveListAdapter.LoadingViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ValdeZaItem titleItem = this.mList == null ? null : this.mList.get(position);
    String title = titleItem == null ? null : titleItem.getTitle();
    holder.getTitleView().setText(title == null ? "" : title);
    ValdeZaItem descItem = this.mList == null ? null : this.mList.get(position);
    String desc = descItem == null ? null : descItem.getDesc();
    // When the item's description is null, a fixed built-in text is shown instead, so the view
    // never keeps a recycled row's old description.
    holder.getDescView().setText(desc == null ? "\u5173\u95ed\u5c4f\u5e55\u65cb\u8f6c\u529f\u80fd\u53ef\u4ee5\u51cf\u5c11\u52a0\u901f\u5ea6\u4f20\u611f\u5668\u7684\u4f7f\u7528" : desc);
    holder.getLoadingImage().setImageResource(R.drawable.cm_battery_save_item_waiting_ic);
    // The match is exact and case-sensitive. For "Savepower" the background is not set here, so
    // the layout's own background stays.
    if (Intrinsics.areEqual(this.flag, "Savepower")) {
      holder.getViewLine().setVisibility(View.VISIBLE);
    } else {
      // Any other flag gives a rounded card and drops the divider with GONE, so it takes no space.
      holder.getRootLayout().setBackgroundResource(R.drawable.cm_battery_save_bg_ffffff_conner_8);
      holder.getViewLine().setVisibility(View.GONE);
    }

  }

  @Override
  public void onBindViewHolder(@NonNull SaveListAdapter.LoadingViewHolder holder, int position, @NonNull List<Object> payloads) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    Intrinsics.checkNotNullParameter(payloads, "payloads");
    // The base implementation calls the two-argument onBindViewHolder, so a full bind of title,
    // description and flag styling always runs before the status is set.
    super.onBindViewHolder(holder, position, payloads);
    // The status is reset to waiting first because holders are recycled and may still show another
    // row's spinner or complete icon.
    holder.getLoadingImage().setImageResource(R.drawable.cm_battery_save_item_waiting_ic);
    holder.getProgressBar().setVisibility(View.GONE);
    holder.getLoadingImage().setVisibility(View.VISIBLE);
    if (!payloads.isEmpty()) {
      // RecyclerView may merge several pending payloads into one list, so only the last one
      // counts. For example, ["loading", "complete"] ends with the complete icon. Any other value
      // leaves the waiting state.
      Object payload = CollectionsKt.last(payloads);
      if (Intrinsics.areEqual(payload, "loading")) {
        holder.getProgressBar().setVisibility(View.VISIBLE);
        holder.getLoadingImage().setVisibility(View.GONE);
      } else if (Intrinsics.areEqual(payload, "complete")) {
        holder.getProgressBar().setVisibility(View.GONE);
        holder.getLoadingImage().setVisibility(View.VISIBLE);
        holder.getLoadingImage().setImageResource(R.drawable.cm_battery_save_item_complete_ic);
      }
    } else {
      super.onBindViewHolder(holder, position, payloads);
    }
  }

  /**
   * Re-binds the first item with the given payload ("loading" or "complete").
   */
  public final void notifyPayload(@NonNull String payload) {
    Intrinsics.checkNotNullParameter(payload, "payload");
    // Only position 0 is redrawn, so the status always tracks the first item in the list.
    notifyItemRangeChanged(0, 1, payload);
  }

  @NonNull
  @Override
  public SaveListAdapter.LoadingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");

    // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
    // passed so the layout params from the XML apply.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cm_battery_save_item_save_loading_list_layout, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new LoadingViewHolder(view);
  }

  public static final class LoadingViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View viewLine;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final ProgressBar progressBar;

    public LoadingViewHolder(@NonNull View itemView) {
      super(itemView);
      Intrinsics.checkNotNullParameter(itemView, "itemView");

      // Each lookup throws if the layout lacks the id, and each cast throws if the view has
      // another type. Either way the row breaks when the holder is created, not later during
      // binding.
      View rootView = itemView.findViewById(R.id.item_root);
      Intrinsics.checkNotNullExpressionValue(rootView, "itemView.findViewById(R.id.item_root)");
      this.rootLayout = (ConstraintLayout)rootView;
      View lineView = itemView.findViewById(R.id.view_line);
      Intrinsics.checkNotNullExpressionValue(lineView, "itemView.findViewById(R.id.view_line)");
      this.viewLine = lineView;
      View titleTextView = itemView.findViewById(R.id.tv_title);
      Intrinsics.checkNotNullExpressionValue(titleTextView, "itemView.findViewById(R.id.tv_title)");
      this.titleView = (TextView)titleTextView;
      View descTextView = itemView.findViewById(R.id.tv_desc);
      Intrinsics.checkNotNullExpressionValue(descTextView, "itemView.findViewById(R.id.tv_desc)");
      this.descView = (TextView)descTextView;
      View loadingView = itemView.findViewById(R.id.iv_loading);
      Intrinsics.checkNotNullExpressionValue(loadingView, "itemView.findViewById(R.id.iv_loading)");
      this.loadingImage = (ImageView)loadingView;
      View progressView = itemView.findViewById(R.id.loading_progress);
      Intrinsics.checkNotNullExpressionValue(progressView, "itemView.findViewById(R.id.loading_progress)");
      this.progressBar = (ProgressBar)progressView;
    }

    @NonNull
    public final ConstraintLayout getRootLayout() {
      return this.rootLayout;
    }

    @NonNull
    public final View getViewLine() {
      return this.viewLine;
    }

    @NonNull
    public final TextView getTitleView() {
      return this.titleView;
    }

    @NonNull
    public final TextView getDescView() {
      return this.descView;
    }

    @NonNull
    public final ImageView getLoadingImage() {
      return this.loadingImage;
    }

    @NonNull
    public final ProgressBar getProgressBar() {
      return this.progressBar;
    }
  }
}
