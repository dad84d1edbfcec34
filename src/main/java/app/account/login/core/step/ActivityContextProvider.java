package app.account.login.core.step;

import android.app.Activity;
import android.content.Context;

/**
 * Provides an Activity as the context.
 * Accepts any Context from callers, but casts it to Activity internally.
 *
 * Note: The cast will throw ClassCastException if a non-Activity context is provided.
 * Use ContextHolder for non-Activity contexts.
 */
public class ActivityContextProvider implements ContextProvider {

    public Activity activity;

    public ActivityContextProvider(Context contextArg) {
        // The cast happens at construction, so a wrong Context fails at once rather than in
        // getContext.
        this.activity = (Activity) contextArg;
    }

    @Override
    public Context getContext() {
        return this.activity;
    }
}
