/*
 * Axis label formatter that treats each axis value as an index into a list of day numbers and
 * prints that day, or 今日 for the day held in the last element.
 */
package app.battery.chart2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * 自定义轴坐标
 */
public final class DayAxisFormatter extends ValueFormatter {

    public final List<Integer> values;

    public DayAxisFormatter(List<Integer> values) {
        super();
        this.values = values;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // Fallback day 1 for indexes outside the list; it still goes through the 今日 comparison
        // below.
        int day = 1;
        // The cast truncates toward zero: 2.9 gives index 2 and -0.5 gives 0, which passes the
        // check.
        int i = (int) value;
        boolean outOfRange = true;
        if (i >= 0 && value < this.values.size()) {
            outOfRange = false;
        }
        if (!outOfRange) {
            day = ((Number) this.values.get(i)).intValue();
        }
        // Compares day values, not positions: with [28, 29, 30, 1], index 3 prints 今日, and so
        // would any earlier 1.
        if (day == ((Number) this.values.get(CollectionsKt.getLastIndex(this.values))).intValue()) {
            return "今日";
        }
        return String.valueOf(day);
    }
}
