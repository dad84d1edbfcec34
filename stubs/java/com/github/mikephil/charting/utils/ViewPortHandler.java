/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.utils;

/** The content rectangle of a chart, in pixels. */
public class ViewPortHandler {
    public final android.graphics.RectF content = new android.graphics.RectF();
    public boolean isInBoundsLeft(float x) { return x >= content.left; }
    public boolean isInBoundsRight(float x) { return x <= content.right; }
    public float contentTop() { return content.top; }
    public float contentBottom() { return content.bottom; }
}
