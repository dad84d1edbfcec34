package app.core.runtime.base.init;

import android.app.Application;

/** A start-up step run from the Application's onCreate. */
public abstract class Initializer {
    public abstract void onAppCreate(Application application);
}
