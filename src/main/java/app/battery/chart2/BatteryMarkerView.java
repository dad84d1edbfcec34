/*
 * Popup marker for a chart highlight that shows the touched entry's Y value as a battery
 * percentage. The chart calls refreshContent with the highlighted entry to fill the text, then
 * uses getOffset to place the view.
 */
package app.battery.chart2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import trade.battery.matrices.batteryanalysis.R;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/**
 * 显示电量值的标记视图
 */
@SuppressLint("ViewConstructor")
public class BatteryMarkerView extends MarkerView {
    public final TextView tvContent;
    public BatteryMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts the view left by half its width and up by its full height, so a 100x40 px marker
        // spans x-50 to x+50 and ends at the point's y.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Zero decimal digits with thousands grouping, so the label reads like 电量: 88%.
        String v = Utils.formatNumber(e.getY(), 0, true);
        tvContent.setText("电量: " + v + "%");
        // Called after setText so the base class measures and lays out the view with the new text.
        super.refreshContent(e, highlight);
    }
}
