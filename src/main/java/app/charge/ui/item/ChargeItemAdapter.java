/*
 * Binds a list of BatteryRecord entries as calendar day cells, where each cell shows the record's
 * date label, a dot when the record is enabled, and a highlighted look for one selected position.
 * Selection starts at -1, and during binding the first bound cell whose label equals filterValue
 * as text becomes selected, so setFilterValue has to be called before the cells bind for that
 * preselection to happen. Tapping a cell with a non-empty label stores its position and reports
 * the parsed label and enabled flag through onItemClick. It then rebinds the whole list so the
 * highlight moves. Cells with a missing or empty label get no text, dot or click handler.
 */
package app.charge.ui.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import trade.battery.matrices.batteryprotection.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.clean.group.ViewClickKt;

import app.battery.model.BatteryRecord;

import app.battery.tracking.ui.ChargeCalendarItemBinding;

import app.adapter.list.BindingViewHolder;
import app.adapter.base.BaseListAdapter;

public final class ChargeItemAdapter extends BaseListAdapter<BatteryRecord, BindingViewHolder<ViewBinding>> {

  public Context context;
  public Function2<? super Integer, ? super Boolean, Unit> onItemClick;
  /**
   * Position of the highlighted cell; -1 means none chosen yet, which is what lets bindItem
   * preselect the cell matching filterValue.
   */
  public int selectedIndex;
  /**
   * Day value compared with each record's label as text, so 7 matches a label "7" but not "07".
   */
  public int filterValue;

  public ChargeItemAdapter(Context context, Function2<? super Integer, ? super Boolean, Unit> onItemClick) {
    super(context);
    Intrinsics.checkNotNullParameter(context, "contect");
    Intrinsics.checkNotNullParameter(onItemClick, "onItemClick");
    this.context = context;
    this.onItemClick = onItemClick;
    selectedIndex = -1;
  }

  /**
   * Static setter the click callback uses to record the tapped position.
   */
  public static final void setSelectedIndex(ChargeItemAdapter adapter, int position) {
    adapter.selectedIndex = position;
  }

  public final void setFilterValue(int value) {
    this.filterValue = value;
  }

  @Override
  public BindingViewHolder<ViewBinding> createItemViewHolder(ViewGroup parent, int viewType) {

    ChargeCalendarItemBinding binding = ChargeCalendarItemBinding.inflate(getInflater(), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
    return new BindingViewHolder(binding);
  }

  @Override
  @SuppressLint("NotifyDataSetChanged")
  public void bindItem(BindingViewHolder<ViewBinding> holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    // Holders are marked non-recyclable because this method only sets the white text and check
    // mark for the selected position and never resets them, so a reused highlighted cell would
    // keep them.
    holder.setIsRecyclable(false);
    BatteryRecord tracking = getItem(position);
    CharSequence label = tracking == null ? null : tracking.getDate();
    if (label != null && label.length() != 0) {
      ChargeCalendarItemBinding binding = (ChargeCalendarItemBinding) holder.getBinding();
      // Preselect the first item whose label matches filterValue
      if (selectedIndex == -1 && StringsKt.equals(tracking == null ? null : tracking.getDate(), String.valueOf(filterValue), false)) {
        selectedIndex = position;
      }
      binding.dateText.setText(tracking == null ? null : tracking.getDate());
      // Enabled records show the small dot, while others hide it with INVISIBLE, which keeps its
      // space in the layout.
      if (Intrinsics.areEqual((Object) (tracking == null ? null : Boolean.valueOf(tracking.isEnabled())), (Object) true)) {
        binding.circleView.setVisibility(View.VISIBLE);
        binding.circleView.setBackgroundResource(R.drawable.cm_main_circle_min_healthy_charging_day);
      } else {
        binding.circleView.setVisibility(View.INVISIBLE);
      }
      if (position == selectedIndex) {
        // For the selected cell the dot background switches to the white variant when the record
        // is enabled; otherwise it keeps the min drawable on a view that stays invisible.
        updateDot(binding, tracking == null ? false : tracking.isEnabled());
        binding.dateText.setTextColor(ContextCompat.getColor(context, R.color.cm_main_color_white));
        binding.checkedView.setVisibility(View.VISIBLE);
      }

      binding.getRoot().getOnFocusChangeListener();
      ConstraintLayout constraintLayout = binding.getRoot();
      Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
      // The handler captures this cell's record and position, so a tap always reports the item
      // bound here.
      ViewClickKt.clickThrottle(constraintLayout, 0L, (Function1) new Function1() {
        @Override
        public Object invoke(Object object0) {
          this.invoke((View) object0);
          return Unit.INSTANCE;
        }

        public final void invoke(View it) {
          Intrinsics.checkNotNullParameter(it, "it");
          CharSequence text = tracking == null ? null : tracking.getDate();
          if (text != null && text.length() != 0) {
            ChargeItemAdapter.setSelectedIndex(ChargeItemAdapter.this, position);
            Function2<Integer, Boolean, Unit> f = ChargeItemAdapter.this.getOnItemClick();
            // The label is parsed as an integer, so the callback receives a day number, for
            // example 15 for the label "15".
            int v = Integer.parseInt((tracking == null ? null : tracking.getDate()));
            Boolean v2 = (tracking == null ? false : tracking.isEnabled());
            f.invoke(v, v2);
            // Rebinds every cell so that only the cell at the new selectedIndex is drawn
            // highlighted.
            ChargeItemAdapter.this.notifyDataSetChanged();
          }
        }
      }, 1, null);
    }
  }

  /**
   * Picks the dot drawable, white for an enabled record and the min variant otherwise.
   */
  public final void updateDot(ChargeCalendarItemBinding binding, boolean isCharge) {
    if (isCharge) {
      binding.circleView.setBackgroundResource(R.drawable.cm_main_circle_white_healthy_charging_day);
    } else {
      binding.circleView.setBackgroundResource(R.drawable.cm_main_circle_min_healthy_charging_day);
    }
  }

  /**
   * Returns the stored callback cast to the exact Integer and Boolean types that the click handler
   * invokes.
   */
  public final Function2<Integer, Boolean, Unit> getOnItemClick() {
    return (Function2<Integer, Boolean, Unit>) this.onItemClick;
  }
}
