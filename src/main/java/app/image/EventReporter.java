/*
 * Forwards event bundles to the SDK listener only when the device falls in a rollout bucket.
 * reportSampled checks a percentage read from settings (default 10) only when required is true,
 * while reportBucketed takes the percentage directly.
 */
package app.image;

import android.os.Bundle;

import app.base.net.SdkFacade;
import app.core.security.util.RolloutBucket2;

public class EventReporter {

    public static void reportSampled(int action, Bundle bundle, boolean required) {
        if (required) {
            String prop = SdkFacade.getSettingOrDefault("yGMhWU0", String.valueOf(10));
            int value = Integer.parseInt(prop);

            if (!RolloutBucket2.isInBucket(SdkFacade.getContext(), value)) {
                return;
            }
        }

        SdkFacade.notifyListener("neptune", action, bundle);
    }

    public static void reportBucketed(int action, Bundle bundle, int percent) {
        if (!RolloutBucket2.isInBucket(SdkFacade.getContext(), percent)) {
            return;
        }

        SdkFacade.notifyListener("neptune", action, bundle);
    }
}
