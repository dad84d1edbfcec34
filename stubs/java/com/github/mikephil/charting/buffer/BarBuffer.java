/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Four floats per bar: left, top, right, bottom, in value units. */
public class BarBuffer {
    public float[] buffer = new float[0];
    private int size;
    private float barWidth = 1f, phaseY = 1f;
    public void setPhases(float phaseX, float phaseY) { this.phaseY = phaseY; }
    public void setDataSet(int index) {}
    public void setInverted(boolean inverted) {}
    public void setBarWidth(float width) { barWidth = width; }
    public int size() { return size; }
    public void feed(IBarDataSet data) {
        int n = data.getEntryCount();
        if (buffer.length < n * 4) buffer = new float[n * 4];
        size = 0;
        for (int i = 0; i < n; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float y = e.getY() * phaseY;
            buffer[size++] = e.getX() - barWidth / 2f;
            buffer[size++] = Math.max(y, 0f);
            buffer[size++] = e.getX() + barWidth / 2f;
            buffer[size++] = Math.min(y, 0f);
        }
    }
}
