/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Range;

/** A single (unstacked) bar. */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) { super(x, y); }
    public boolean isStacked() { return false; }
    public float getPositiveSum() { return Math.max(getY(), 0f); }
    public float getNegativeSum() { return Math.min(getY(), 0f); }
    public Range[] getRanges() { return new Range[0]; }
}
