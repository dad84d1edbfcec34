package app.account.login.core.step;

import android.content.Context;

/**
 * A simple holder that wraps any Context with the ContextProvider interface.
 */
public class ContextHolder implements ContextProvider {
    public Context context;

    /**
     * Any Context works here, so step 11 can run without an Activity.
     */
    public ContextHolder(Context contextArg) {
        this.context = contextArg;
    }

    @Override
    public Context getContext() {
        return this.context;
    }
}
