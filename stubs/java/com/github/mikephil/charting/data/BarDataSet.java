/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> entries, String label) { super(entries, label); }
    public int getBarBorderColor() { return 0xff000000; }
    public float getBarBorderWidth() { return 0f; }
    public int getBarShadowColor() { return 0xffd7d7d7; }
    public int getHighLightAlpha() { return 120; }
}
