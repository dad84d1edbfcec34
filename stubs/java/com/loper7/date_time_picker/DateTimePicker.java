// Stand-in for com.loper7.date_time_picker.DateTimePicker (loperSeven/DateTimePicker, served only
// by JitPack): a row of NumberPickers for the display types asked for (3 = hour, 4 = minute, as
// in the library's DateTimeConfig), holding one time in milliseconds and reporting every change
// to the listener, which is also called once with the current time when it is set.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends LinearLayout {
    private final Calendar calendar = Calendar.getInstance();
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;
    private Function1<? super Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        hourPicker = addPicker(context, 23, Calendar.HOUR_OF_DAY);
        minutePicker = addPicker(context, 59, Calendar.MINUTE);
        sync();
    }

    private NumberPicker addPicker(Context context, int max, int field) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setOnValueChangedListener((p, oldVal, newVal) -> {
            calendar.set(field, newVal);
            notifyChanged();
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    /** Labels after year, month, day, hour, minute and second; the stand-in shows none. */
    public void setLabelText(String year, String month, String day, String hour, String min, String second) {
    }

    public void setDisplayType(int[] types) {
        boolean hour = false, minute = false;
        for (int type : types) {
            hour |= type == 3;
            minute |= type == 4;
        }
        hourPicker.setVisibility(hour ? VISIBLE : GONE);
        minutePicker.setVisibility(minute ? VISIBLE : GONE);
    }

    public void setDefaultMillisecond(long millis) {
        calendar.setTimeInMillis(millis);
        sync();
        notifyChanged();
    }

    public long getMillisecond() {
        return calendar.getTimeInMillis();
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> callback) {
        listener = callback;
        notifyChanged();
    }

    private void sync() {
        hourPicker.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minutePicker.setValue(calendar.get(Calendar.MINUTE));
    }

    private void notifyChanged() {
        if (listener != null) {
            listener.invoke(calendar.getTimeInMillis());
        }
    }
}
