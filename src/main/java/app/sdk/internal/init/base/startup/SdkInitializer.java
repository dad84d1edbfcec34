package app.sdk.internal.init.base.startup;

import android.app.Application;

/** An outside SDK's set-up step, run with the Application. */
public abstract class SdkInitializer {
    public abstract void initialize(Application application);
}
