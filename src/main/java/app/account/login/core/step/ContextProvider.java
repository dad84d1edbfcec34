package app.account.login.core.step;

import android.content.Context;

/**
 * Interface for providing an Android Context to the login steps
 * (for example, ActivityContextProvider or ContextHolder).
 */
public interface ContextProvider {
    /**
     * Return the Context for operations requiring an Android Context.
     *
     * @return Context
     */
    Context getContext();
}
