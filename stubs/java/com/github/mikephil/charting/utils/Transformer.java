/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps values to pixels: x over [xMin, xMax] and y over [yMin, yMax] onto the view port. */
public class Transformer {
    public final ViewPortHandler port;
    public float xMin, xMax = 1f, yMin, yMax = 1f;
    public Transformer(ViewPortHandler port) { this.port = port; }
    public float x(float v) { return port.content.left + (v - xMin) / (xMax - xMin) * port.content.width(); }
    public float y(float v) { return port.content.bottom - (v - yMin) / (yMax - yMin) * port.content.height(); }
    public void rectValueToPixel(RectF r) { r.set(x(r.left), y(r.top), x(r.right), y(r.bottom)); }
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) { pts[i] = x(pts[i]); pts[i + 1] = y(pts[i + 1]); }
    }
}
