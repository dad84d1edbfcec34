/*
 * Shows the current month as a seven-column calendar grid in which each day on which a charge
 * timer started is marked. The constructor inflates the layout and calls setupCalendar, which
 * builds a grid RecyclerView with an adapter, passes today's day of month to setFilterValue, then
 * calls loadChargeTimers. That method asks PowerMonitor for this month's timers and, in its
 * callback, fills the adapter with leading blank cells plus one record per day. Day clicks from
 * the adapter go to whichever listener the clickListener field holds at click time.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import trade.battery.matrices.batteryprotection.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.log.PowerMonitor;
import app.log.ChargeTimer;
import app.log.callback.Callback;

import app.battery.model.BatteryRecord;
import app.battery.tracking.time.TimeUtils;
import app.charge.ui.item.ChargeItemAdapter;

/**
 * Charge diary view
 */
public final class ChargeDiaryView extends LinearLayout {
    /**
     * Read on every click rather than captured during setup, so a listener set after construction
     * through either setter still receives clicks; while it is null, clicks are dropped.
     */
    public Function2<? super Integer, ? super Boolean, Unit> clickListener;

    public ChargeDiaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = View.inflate(context, R.layout.view_charge_diary, this);
        setupCalendar(view);
    }

    public final void setupCalendar(View view) {
        RecyclerView rlv = view.findViewById(R.id.rlv_charge_diary);
        // Seven columns, one per weekday, so the blank cells added later push day 1 into its
        // weekday column.
        rlv.setLayoutManager(new GridLayoutManager(getContext(), 7));

        Context context = getContext();
        Function2<Integer, Boolean, Unit> clickListener = new Function2<Integer, Boolean, Unit>() {
            /**
             * Notifies the click listener that a day item was clicked and whether it had charging.
             *
             * @param day        day of month
             * @param chargeFlag whether charging happened on that day
             */
            public final void notifyItemClick(int day, boolean chargeFlag) {
                // Looks the listener up on each click so later calls to the setters take effect.
                Function2<Integer, Boolean, Unit> clickListener = getOnClinck();
                if (clickListener != null)
                    clickListener.invoke(day, chargeFlag);
            }

            @Override
            public Unit invoke(Integer day, Boolean chargeFlag) {
                notifyItemClick(day, chargeFlag);
                return Unit.INSTANCE;
            }
        };

        ChargeItemAdapter adapter = new ChargeItemAdapter(context, clickListener);

        rlv.setAdapter(adapter);
        adapter.setFilterValue(TimeUtils.getDayOfMonth(System.currentTimeMillis()));

        loadChargeTimers(adapter);
    }

    /**
     * Load all power connected periods data
     * Render in calendar layout
     */
    public final void loadChargeTimers(ChargeItemAdapter adapter) {
        // The ObjectRef lets the anonymous callback fill the set; the set keeps one entry per day
        // even when several timers start on the same day.
        ObjectRef<Set<Integer>> days = new ObjectRef<>();
        days.element = new LinkedHashSet<>();
        for (int i : days.element) {

        }
        // Queries from the start of this month to now, so only this month's timers mark days.
        PowerMonitor.Companion.queryTimers(TimeUtils.getMonthStartMillis(), System.currentTimeMillis(), new Callback<List<? extends ChargeTimer>>() {

            @Override
            public void onResult(List<? extends ChargeTimer> data) {
                for (ChargeTimer chargeTimer : data) {
                    // Only the start time counts, so a timer that runs past midnight marks just
                    // the day it began.
                    days.element.add(TimeUtils.getDayOfMonth(chargeTimer.getStartMillis()));
                }

                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this is the number of
                // blank cells before day 1 with Sunday as the first column; a month starting on
                // Wednesday (4) gets 3 blanks.
                int firstDayOfMonth = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH));
                // Calendar.MONTH is zero-based, so adding 1 passes 1 to 12; February (1) is sent
                // as 2.
                int numberOfDays = TimeUtils.getDaysInMonth(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR));

                List<BatteryRecord> calendarItems = new ArrayList<>();
                for (int i = 1; i <= firstDayOfMonth; i++) {
                    // Padding cells carry no day label and are never marked.
                    calendarItems.add(new BatteryRecord(null, false, 3, null));
                }

                for (int i = 1; i <= numberOfDays; i++) {
                    // A timer that started on the 5th puts 5 in the set, so the cell labelled "5"
                    // is created marked.
                    if (days.element.contains(i)) {
                        calendarItems.add(new BatteryRecord(String.valueOf(i), true));
                    } else {
                        calendarItems.add(new BatteryRecord(String.valueOf(i), false));
                    }
                }

                if (adapter != null) {
                    adapter.setData(calendarItems);
                }
            }
        });
    }

    public final Function2<Integer, Boolean, Unit> getOnClinck() {
        return (Function2<Integer, Boolean, Unit>) clickListener;
    }

    /**
     * Writes the same field as setOnClinck, so whichever setter runs last wins.
     */
    public final void setChargeDiaryOnClick(Function2<? super Integer, ? super Boolean, Unit> onClinck) {
        this.clickListener = onClinck;
    }

    public final void setOnClinck(Function2<? super Integer, ? super Boolean, Unit> clickListener) {
        this.clickListener = clickListener;
    }

}
