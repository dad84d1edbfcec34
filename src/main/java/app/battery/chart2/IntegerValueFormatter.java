/*
 * Value formatter that prints chart values as whole numbers with no grouping, e.g. 42.0 as 42.
 */
package app.battery.chart2;

import java.text.DecimalFormat;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class IntegerValueFormatter extends ValueFormatter {
    //浮点型格式化
    public DecimalFormat decimalFormat= new DecimalFormat("########0");

    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value)+"";
    }
}
