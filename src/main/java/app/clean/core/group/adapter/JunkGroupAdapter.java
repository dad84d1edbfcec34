/*
 * Shows photo junk groups as cards with a thumbnail, a category label and the space they use, and
 * opens PhotoCleanActivity from a card's detail button. The list given at construction is kept by
 * reference and read on every bind, so later changes to it appear after a notify call. Each bind
 * hides groups that are empty or zero-sized, loads the first child's file through Glide as the
 * thumbnail, and rewires the detail click to that row's group. GroupViewHolder only caches the
 * four views taken from the inflated binding.
 */
package app.clean.core.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import defPackage.PhotoCleanActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clean.junk.model.JunkGroup;
import app.clean.junk.model.JunkNode;
import app.util.common.FileSizeFormatKt;

import app.ui.binding.ItemImgGroupBinding;

import kotlin.jvm.internal.Intrinsics;

public final class JunkGroupAdapter extends RecyclerView.Adapter<JunkGroupAdapter.GroupViewHolder> {
    /**
     * Held by reference, not copied. getItemCount and onBindViewHolder read it directly.
     */
    public final List<JunkGroup> groups;
    public final Context context;
    public JunkGroupAdapter(Context context, List<? extends JunkGroup> list) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.context = context;
        // The cast stores the wildcard list as a List<JunkGroup> without copying it, and it is
        // unchecked.
        this.groups = (List<JunkGroup>) list;
    }

    @Override
    public int getItemCount() {
        return this.groups.size();
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ItemImgGroupBinding inflate = ItemImgGroupBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(parent.context), parent, false)");
        return new GroupViewHolder(inflate);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public void onBindViewHolder(GroupViewHolder groupViewHolder, int i) {
        Intrinsics.checkNotNullParameter(groupViewHolder, "holder");
        // With an empty list nothing is bound. getItemCount then returns 0, so RecyclerView
        // requests no positions.
        if (!this.groups.isEmpty()) {
            JunkGroup junkGroup = this.groups.get(i);
            // Collapse groups that have no items or take no space
            if (Intrinsics.areEqual(junkGroup.items == null ? null : Boolean.valueOf(junkGroup.items.isEmpty()), Boolean.TRUE) || junkGroup.getTotalSize() == 0L) {
                groupViewHolder.itemView.setVisibility(8);
                groupViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, 0));
            } else {
                // Restores MATCH_PARENT width, WRAP_CONTENT height and VISIBLE. This undoes the
                // zero-height GONE state that a recycled holder may still carry from a collapsed
                // group.
                groupViewHolder.itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                groupViewHolder.itemView.setVisibility(0);
                ArrayList<JunkNode> arrayList = junkGroup.items;
                // A null items list with a non-zero total size reaches this line and makes
                // checkNotNull throw. An empty list never gets here because it was collapsed
                // above, so get(0) always has an element.
                Intrinsics.checkNotNull(arrayList);
                // The thumbnail comes from the first child of the first item. When that item has
                // no children, no image is loaded and any earlier image is cleared.
                ArrayList<JunkNode> arrayList2 = arrayList.get(0).children;
                if (arrayList2 != null && arrayList2.size() > 0) {
                    String imagePath = arrayList.get(0).children.get(0).getFileName();
                    Glide.with(groupViewHolder.getImageView()).load(imagePath).into(groupViewHolder.getImageView());
                } else {
                    // Clearing also cancels any Glide load still pending from an earlier bind of
                    // this view.
                    Glide.with(groupViewHolder.getImageView()).clear(groupViewHolder.getImageView());
                    groupViewHolder.getImageView().setImageDrawable(null);
                }
            }
            // This runs for collapsed rows too. Sort orders 1036 and 1037 each pick their own
            // label, and any other value gets the third label.
            groupViewHolder.getCategoryTv().setText(junkGroup.getSortOrder() == 1036 ? "相似图片" : junkGroup.getSortOrder() == 1037 ? "曝光过度的图片" : "我的相册");
            // The formatted size is appended to a fixed prefix and passed to String.format with an
            // empty argument array. The resulting text is the prefix followed by formatSize's
            // result.
            String format = String.format(Intrinsics.stringPlus("占用", FileSizeFormatKt.formatSize(junkGroup.getTotalSize())), Arrays.copyOf(new Object[0], 0));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            groupViewHolder.getStorageTv().setText(format);
            // Replaced on every bind, so the click targets the group at this position rather than
            // the one from the view's previous use.
            groupViewHolder.getDetailTv().setOnClickListener(new View.OnClickListener() { 
                @Override 
                public final void onClick(View it) {
                    handleClick(JunkGroupAdapter.this, junkGroup, groupViewHolder, it);
                }
            });
        }
    }

    /**
     * Opens PhotoCleanActivity for the group's key with the label shown in the row. A
     * null key fails the check below.
     */
    public static final void handleClick(JunkGroupAdapter this$0, JunkGroup junkGroup, GroupViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(junkGroup, "$listGroupItemForRubbish");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        PhotoCleanActivity.Companion launcher = PhotoCleanActivity.Companion;
        Context appCompatActivity = this$0.getContext();
        String titleCategory = junkGroup.getKey();
        Intrinsics.checkNotNullExpressionValue(titleCategory, "listGroupItemForRubbish.titleCategory");
        // The label is read back from categoryTv, so it matches the sort-order label set in
        // onBindViewHolder.
        launcher.start(appCompatActivity, titleCategory, holder.getCategoryTv().getText().toString());
    }

    /**
     * Pulls the four views out of ItemImgGroupBinding once when the holder is created, so binds
     * reuse them instead of looking them up again.
     */
    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView categoryTv;
        public final TextView storageTv;
        public final TextView detailTv;
        public GroupViewHolder(ItemImgGroupBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            ImageView imageView = binding.itemIv;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.itemIv");
            this.imageView = imageView;
            TextView textView = binding.itemCategoryTv;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.itemCategoryTv");
            this.categoryTv = textView;
            TextView textView2 = binding.itemStorageTv;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.itemStorageTv");
            this.storageTv = textView2;
            TextView textView3 = binding.itemDetailTv;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.itemDetailTv");
            this.detailTv = textView3;
        }

        public final TextView getDetailTv() {
            return this.detailTv;
        }

        public final TextView getCategoryTv() {
            return this.categoryTv;
        }

        public final ImageView getImageView() {
            return this.imageView;
        }

        public final TextView getStorageTv() {
            return this.storageTv;
        }
    }
}
