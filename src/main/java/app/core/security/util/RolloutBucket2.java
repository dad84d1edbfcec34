package app.core.security.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Stable per-device sampling: the device's ANDROID_ID is hashed into one of 100 buckets, so a
 * device is either always inside or always outside a given rollout percentage.
 */
public final class RolloutBucket2 {
    private static volatile int bucket = -1;

    private RolloutBucket2() {
    }

    /** True when this device's bucket (0..99) is below percent; no context means not sampled. */
    public static boolean isInBucket(Context context, int percent) {
        if (context == null) {
            return false;
        }
        return bucketOf(context) < percent;
    }

    private static int bucketOf(Context context) {
        int value = bucket;
        if (value < 0) {
            String id = null;
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
            if (id == null) {
                id = "";
            }
            value = Math.floorMod(id.hashCode(), 100);
            bucket = value;
        }
        return value;
    }
}
