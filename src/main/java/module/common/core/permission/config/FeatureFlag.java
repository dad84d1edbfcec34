/*
 * Reports the feature as enabled when AdHelper returns 1 for its key; the default is 1.
 */
package module.common.core.permission.config;

import app.zenrolor.core.AdHelper;

public final class FeatureFlag {

    public static final FeatureFlag INSTANCE = new FeatureFlag();

    public boolean isEnabled() {
        return AdHelper.INSTANCE.getInt("2HP0Dnw", 1) == 1;
    }
}
