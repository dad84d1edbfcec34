/*
 * Binds each VipGoods into a selectable price card. The background depends on whether the row's
 * adapter position equals selectedPosition and on isLightStyle, which gives four drawables. The
 * name, price, original price, per-period price and tag text come from the item and its optional
 * extra. Trial items hide the tag, old price and per-period price and move the price. Changing
 * either flag rebinds every row.
 */
package app.h5.viewmodel;

import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

import trade.battery.matrices.ixdezo.R;
import trade.battery.matrices.ixdezo.api.GoodsExtra;
import trade.battery.matrices.ixdezo.api.VipGoods;

/**
 * <pre>
 *     desc   : 支付库adapter
 * </pre>
 */
public final class VipGoodsAdapter extends BaseQuickAdapter<VipGoods, BaseViewHolder> {

    /**
     * 记录选中位置
     */
    public int selectedPosition;

    /**
     * 标记当前是否是浅色：true表示浅色，false表示深色
     */
    public boolean isLightStyle;

    public VipGoodsAdapter() {
        this(0);
    }

    public VipGoodsAdapter(int selectedPosition) {
        super(R.layout.cm_ixdezo_item_open_vip, null, 2, null);
        this.selectedPosition = selectedPosition;
    }

    public final void setLightStyle(boolean isLight){
        this.isLightStyle = isLight;
        // Every row is rebound because the style changes each card's background and colours.
        notifyDataSetChanged();
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinding all rows lets the old selection switch to its unchecked background and the new
        // one to checked.
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseViewHolder holder, VipGoods item) {
        ConstraintLayout root = holder.getView(R.id.root);
        // 处理选择状态
        if (selectedPosition == holder.getAdapterPosition()) {
            if(isLightStyle) {
                root.setBackgroundResource(R.drawable.cm_ixdezo_light_bg_open_vip_checked);
            }else{
                root.setBackgroundResource(R.drawable.cm_ixdezo_bg_open_vip_checked);
            }
        } else {
            if(isLightStyle) {
                root.setBackgroundResource(R.drawable.cm_ixdezo_light_bg_open_vip_uncheck);
            }else{
                root.setBackgroundResource(R.drawable.cm_ixdezo_bg_open_vip_uncheck);
            }
        }

        if(isLightStyle){
            TextView mTvPrice = holder.getView(R.id.tv_tag);
            mTvPrice.setBackgroundResource(R.drawable.cm_ixdezo_light_bg_open_vip_tag);
            mTvPrice.setTextColor(ContextCompat.getColor(mTvPrice.getContext(), R.color.cm_ixdezo_white));

            TextView tv_oldPrice = holder.getView(R.id.tv_oldPrice);
            tv_oldPrice.setTextColor(ContextCompat.getColor(tv_oldPrice.getContext(), R.color.cm_ixdezo_color_999999));

            TextView tv_check_price = holder.getView(R.id.tv_check_price);

            tv_check_price.setTextColor(ContextCompat.getColor(tv_check_price.getContext(), R.color.cm_ixdezo_black));
            tv_check_price.setBackgroundResource(R.drawable.cm_ixdezo_light_bg_open_vip_average);

            TextView tv_summary = holder.getView(R.id.tv_summary);
            tv_summary.setTextColor(ContextCompat.getColor(tv_summary.getContext(), R.color.cm_ixdezo_black));

        }

        holder.<TextView>getView(R.id.tv_summary).setText(item.getGoodsName());
        holder.<TextView>getView(R.id.tv_price).setText(item.getPrice());
        holder.<TextView>getView(R.id.tv_oldPrice).setText(item.getOriPrice());
        GoodsExtra extra = item.getExtra();
        // A missing extra or a null value becomes empty text, so a reused view never keeps the
        // previous item's per-period price or tag.
        String everyPrice = extra != null ? extra.getEveryPrice() : null;
        holder.<TextView>getView(R.id.tv_check_price).setText(everyPrice != null ? everyPrice : "");
        GoodsExtra tagExtra = item.getExtra();
        String tag = tagExtra != null ? tagExtra.getTag() : null;
        holder.<TextView>getView(R.id.tv_tag).setText(tag != null ? tag : "");
        //处理下划线
        TextPaint paint = holder.<TextView>getView(R.id.tv_oldPrice).getPaint();
        if (paint != null) {
            // Strike-through is drawn only when the extra's underline value is exactly "1"; any
            // other value, or no extra, clears only that flag.
            paint.setFlags(Intrinsics.areEqual(item.getExtra()!=null?item.getExtra().getUnderLine():null,"1")? (paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG) : (paint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG));
        }

        //处理试用
        if(item.isTrial()==1){
            ViewGroup.LayoutParams tv_price_layoutParams = holder.<TextView>getView(R.id.tv_price).getLayoutParams();
            ConstraintLayout.LayoutParams constraintLayoutParams=(tv_price_layoutParams instanceof ConstraintLayout.LayoutParams)?(ConstraintLayout.LayoutParams)tv_price_layoutParams:null;
            if(constraintLayoutParams!=null){
                // A value of 0 is ConstraintLayout.LayoutParams.PARENT_ID, so the price is pinned
                // to the parent on all four sides.
                constraintLayoutParams.startToStart=0;
            }
            if(constraintLayoutParams!=null){
                constraintLayoutParams.endToEnd=0;
            }
            if(constraintLayoutParams!=null){
                constraintLayoutParams.topToTop=0;
            }
            if(constraintLayoutParams!=null){
                constraintLayoutParams.bottomToBottom=0;
            }
            if(constraintLayoutParams!=null){
                // The bias splits the horizontal slack 70/30. For example, with 100px free space
                // the price sits 70px from the start and 30px from the end.
                constraintLayoutParams.horizontalBias=0.7f;
            }
            // For a trial, the tag, original price and per-period price are hidden, leaving only
            // the summary and price.
            holder.<TextView>getView(R.id.tv_tag).setVisibility(View.GONE);
            holder.<TextView>getView(R.id.tv_oldPrice).setVisibility(View.GONE);
            holder.<TextView>getView(R.id.tv_check_price).setVisibility(View.GONE);
        }else{
            // Views are recycled, so a row that last showed a trial item must have these views
            // made visible again.
            holder.<TextView>getView(R.id.tv_tag).setVisibility(View.VISIBLE);
            holder.<TextView>getView(R.id.tv_oldPrice).setVisibility(View.VISIBLE);
            holder.<TextView>getView(R.id.tv_check_price).setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams tv_price_layoutParams = holder.<TextView>getView(R.id.tv_price).getLayoutParams();
            ConstraintLayout.LayoutParams constraintLayoutParams=(tv_price_layoutParams instanceof ConstraintLayout.LayoutParams)?(ConstraintLayout.LayoutParams)tv_price_layoutParams:null;
            if(constraintLayoutParams!=null){
                // For non-trial items the price is placed below the summary.
                constraintLayoutParams.topToBottom= R.id.tv_summary;
            }
        }
    }
}
