package app.config.core;

import app.base.net.SdkFacade;

/** Debug logging of the purchase calls follows the SDK's debug mode. */
final class AttributionConfig {
    private AttributionConfig() {
    }

    static boolean isDebug() {
        return SdkFacade.isDebugMode();
    }
}
