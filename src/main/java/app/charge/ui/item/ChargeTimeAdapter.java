/*
 * Binds a list of ChargeTimer entries as charging-history rows, each showing the session end time,
 * the elapsed duration and the start and end battery levels. The separator line is hidden on the
 * last row.
 */
package app.charge.ui.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import app.log.ChargeTimer;

import app.battery.tracking.ui.ChargeRecordItemBinding;

import app.battery.tracking.time.TimeUtils;

import app.adapter.list.BindingViewHolder;
import app.adapter.base.BaseListAdapter;

import androidx.viewbinding.ViewBinding;

public final class ChargeTimeAdapter extends BaseListAdapter<ChargeTimer, BindingViewHolder<ViewBinding>> {

  public ChargeTimeAdapter(Context context) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "context");
  }

  @Override
  public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {

    ChargeRecordItemBinding binding = ChargeRecordItemBinding.inflate(getInflater(), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
    return new BindingViewHolder(binding);
  }

  @Override
  public void bindItem(BindingViewHolder<ViewBinding> holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    ChargeRecordItemBinding binding = (ChargeRecordItemBinding) holder.getBinding();
    ChargeTimer charge = getItem(position);
    // The row's time is the session end, not its start.
    binding.timeText.setText(TimeUtils.formatDateTime(charge == null ? null : charge.getEndMillis()));
    // Duration is end minus start in milliseconds, so 10:00 to 11:30 passes 5,400,000 to
    // formatDuration.
    binding.chargeTimeText.setText(TimeUtils.formatDuration((charge == null ? 0L : charge.getEndMillis()) - (charge == null ? 0L : charge.getStartMillis())));
    // Start level 20 and end level 80 give the text "从20%充电至80%".
    binding.chargeCountText.setText("从" + (charge == null ? null : Integer.valueOf(charge.getStartLevel())) + "%充电至" + (charge == null ? null : Integer.valueOf(charge.getEndLevel())) + '%');
    // The last row hides its separator so the list does not end with a trailing line, and GONE
    // also frees the line's space.
    if(position == getItems().size() - 1) {
      binding.lineView.setVisibility(View.GONE);
    } else {
      binding.lineView.setVisibility(View.VISIBLE);
    }
  }
}
