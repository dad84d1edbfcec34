package app.core.security;

import app.base.net.SdkFacade;
import app.config.event.Events;
import common.util.process.core.ProcessUtils;

/** The config SDK's view of the host: SdkFacade's members, plus the process check and report handlers. */
public final class SdkSetup extends SdkFacade {
    public static boolean isMainProcess() {
        return ProcessUtils.isMainProcess();
    }

    public static void registerHandler(Events.Listener listener) {
        registerListener(listener);
    }
}
