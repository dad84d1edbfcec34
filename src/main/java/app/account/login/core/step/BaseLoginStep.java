package app.account.login.core.step;

import android.os.Bundle;
import app.data.store.sql.LoginSdk;

/**
 * Base abstract implementation for login steps. Provides a common execution flow
 * and a hook (doExecute) for subclass implementations.
 *
 * This class also provides access to a ContextProvider and a step type.
 */
public abstract class BaseLoginStep implements LoginStep {
    public ContextProvider contextProvider;
    public int stepType;
    // The names the steps in app/login/flow use for the two fields above.
    public ContextProvider provider;
    public int loginType;

    public BaseLoginStep(ContextProvider contextProviderArg, int stepTypeArg) {
        this.contextProvider = contextProviderArg;
        this.stepType = stepTypeArg;
        this.provider = contextProviderArg;
        this.loginType = stepTypeArg;
        if (LoginSdk.getInstance() != null) {
            Bundle loginExtras = new Bundle();
        }
    }

    /**
     * Entry point for step execution. Delegates to doExecute.
     *
     * @param listener LoginListener to receive lifecycle and result events.
     */
    @Override
    public void execute(LoginListener listener) {
        // Subclasses put their work in doExecute; execute adds nothing around it.
        doExecute(listener);
    }

    /**
     * Execute with pre-supplied extras. Default behavior defers to execute(listener).
     *
     * @param extras Bundle with request parameters or null.
     * @param listener LoginListener to receive events.
     */
    @Override
    public void executeWithBundle(Bundle extras, LoginListener listener) {
        // The extras reach the step through init/initialize before it runs; the token step
        // overrides this method instead.
        init(extras, listener);
        execute(listener);
    }

    public void doExecute(LoginListener loginListener) {
    }

    /** Hands the step its extras before execute; steps override init or initialize. */
    public void init(Bundle extras, LoginListener listener) {
        initialize(extras, listener);
    }

    public void initialize(Bundle extras, LoginListener listener) {
    }
}
