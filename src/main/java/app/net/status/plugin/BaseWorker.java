package app.net.status.plugin;

import org.corelab.fornax.Fornax;

import app.init.core.AttributionInfo;

/** Turns the attribution SDK's current state into NATURAL/UNNATURAL; null while it is pending. */
public final class BaseWorker {
    public static final Companion Companion = new Companion();
    private static final BaseWorker INSTANCE = new BaseWorker();

    private BaseWorker() {
    }

    public AttributionInfo getStatus() {
        switch (Fornax.INSTANCE.getState()) {
            case Fornax.STATE_ORGANIC:
                return AttributionInfo.NATURAL;
            case Fornax.STATE_NON_ORGANIC:
                return AttributionInfo.UNNATURAL;
            default:
                return null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public BaseWorker get() {
            return INSTANCE;
        }
    }
}
