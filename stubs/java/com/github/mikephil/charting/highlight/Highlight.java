/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x, y;
    private final int dataSetIndex, stackIndex;
    public Highlight(float x, float y, int dataSetIndex) { this(x, y, dataSetIndex, -1); }
    public Highlight(float x, float y, int dataSetIndex, int stackIndex) {
        this.x = x; this.y = y; this.dataSetIndex = dataSetIndex; this.stackIndex = stackIndex;
    }
    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
    public int getStackIndex() { return stackIndex; }
}
