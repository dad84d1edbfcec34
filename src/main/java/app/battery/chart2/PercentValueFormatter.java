/*
 * Formats chart values and axis labels as whole-number percentages with grouped thousands, e.g.
 * 85.0 as 85 %; both overloads give the same text.
 */
package app.battery.chart2;

import java.text.DecimalFormat;

import com.github.mikephil.charting.components.AxisBase;

/**
 * 自定义Chart标签
 */
public class PercentValueFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return decimalFormat.format(value) + " %";
    }

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value) + " %";
    }
}
