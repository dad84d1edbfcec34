package app.battery.chart2;

import java.text.DecimalFormat;

import com.github.mikephil.charting.components.AxisBase;

/**
 * 自定义Chart标签
 */
public class PercentValueFormatter
        extends u907u93eu907u92eu932u932u93cu92c.u92bu942.u92bu907u91fu92cu92cu907u92e.u92cu93cu91cu93c.u92eu93e.u932u932u91cu93eu91fu930u93cu91c_2 {
    /**
     * Groups thousands with no decimals, so 1234.6 shows "1,235 %".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return decimalFormat.format(value) + " %";
    }

    /**
     * This gives the same text as the axis overload, so axis and value labels agree.
     */
    @Override
    public String getFormattedValue(float value) {
        return decimalFormat.format(value) + " %";
    }
}
