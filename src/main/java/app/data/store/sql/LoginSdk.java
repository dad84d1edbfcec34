package app.data.store.sql;

import android.content.Context;

import app.account.login.core.step.ErrorCallback;
import app.account.login.core.step.LoginConfig;
import app.account.login.core.step.LoginStepBase;
import app.account.login.core.step.StepCallback;

/** The login SDK's setup: what the app configures (app ids, account server, callbacks) and whether it runs. */
public final class LoginSdk {
    private static final LoginSdk INSTANCE = new LoginSdk();
    private final SdkConfig config = new SdkConfig();

    public static LoginSdk getInstance() {
        return INSTANCE;
    }

    public static SdkConfig getConfig(Context context) {
        return INSTANCE.config;
    }

    /** Where the HTTP executor reports its calls. */
    public static app.launch.helper.TelemetryManager getTracker() {
        return app.launch.helper.TelemetryManager.getInstance();
    }

    /** Where server errors go: the app's error listener. */
    public static ErrorReporter getCallback() {
        return INSTANCE.config.listener == null ? null : new ErrorReporter();
    }

    public static final class ErrorReporter {
        public void reportError(Context context, int code, String message) {
            ErrorCallback listener = INSTANCE.config.listener;
            if (listener != null) {
                listener.onFailure(context, code, message);
            }
        }
    }

    public boolean isEnabled() {
        return config.started && config.enabled;
    }

    public static final class SdkConfig {
        public LoginConfig converter;
        public ErrorCallback listener;
        public StepCallback loginCallback;
        public LoginStepBase stepCallback;
        public boolean enabled;
        public boolean started;

        public void setConverter(LoginConfig c) { converter = c; }
        public void setListener(ErrorCallback l) { listener = l; }
        public void setEnabled(boolean e) { enabled = e; }
        public void setLoginCallback(StepCallback c) { loginCallback = c; }
        public void setStepCallback(LoginStepBase c) { stepCallback = c; }
        public void start() { started = true; }
    }
}
