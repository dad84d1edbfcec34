/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by Maven Central):
 * only the members the app calls; charts are plain Views that hold their data and draw plain lines and bars.
 */
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import java.text.NumberFormat;

public final class Utils {
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        NumberFormat f = NumberFormat.getNumberInstance();
        f.setMaximumFractionDigits(digitCount);
        f.setMinimumFractionDigits(digitCount);
        f.setGroupingUsed(separateThousands);
        return f.format(number);
    }
    public static float convertDpToPixel(float dp) { return dp * Resources.getSystem().getDisplayMetrics().density; }
    public static int getSDKInt() { return android.os.Build.VERSION.SDK_INT; }
}
