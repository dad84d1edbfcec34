/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.highlight;

public final class Range {
    public float from, to;
    public Range(float from, float to) { this.from = from; this.to = to; }
}
