package app.build.info;

import app.base.net.SdkFacade;

public final class BuildFlags {
    /** A debug (local) build rather than a released one. */
    public static boolean isLocalBuild() {
        return SdkFacade.isDebugMode();
    }
}
