/*
 * Turns byte counts into short size strings, dividing by powers of 1024 and picking the unit from
 * the byte count. format chooses the unit and formatFloat picks the number of decimals.
 */
package app.util3;

import android.os.Build;

public class FileSize {

    public static float toKb(long size) {
        int sdk = Build.VERSION.SDK_INT;
        return size / 1024F;
    }

    public static float toGb(long size) {
        int sdk = Build.VERSION.SDK_INT;
        return size / (1024F * 1024F * 1024F);
    }

    /**
     * Values of 100 or more are truncated to an int, values from 10 up keep one decimal, and
     * smaller values keep two.
     */
    public static String formatFloat(float n) {
        if (n >= 100) {
            return String.valueOf((int) n);
        } else if (n >= 10) {
            return String.valueOf(Math.round(n * 10) / 10F);
        } else {
            return String.valueOf(Math.round(n * 100) / 100F);
        }
    }

    public static float toMb(long size) {
        int sdk = Build.VERSION.SDK_INT;
        return size / (1024F * 1024F);
    }

    public static String format(long sizeInByte) {
        return format(sizeInByte, false);
    }

    public static String format(long sizeInByte, boolean space) {
        if (sizeInByte < 10) {
            if (space) {
                return sizeInByte + " B";
            }

            return sizeInByte + "B";
        } else if (sizeInByte < 10240) {
            var size = toKb(sizeInByte);
            if (space) {
                return formatFloat(size) + " KB";
            }

            return formatFloat(size) + "KB";
        } else if (sizeInByte < 1024000 * 1024) {
            var size = toMb(sizeInByte);
            if (space) {
                return formatFloat(size) + " MB";
            }

            return formatFloat(size) + "MB";
        }

        var size = toGb(sizeInByte);
        if (space) {
            return formatFloat(size) + " GB";
        }

        return formatFloat(size) + "GB";
    }
}
