package app;

import android.content.Context;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the account SDK's session store. Sign-in is refused in this build, so there is
 * never a session: not logged in, no user, token or key; a refresh reports failure.
 */
public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public void prepare() {
    }

    public void refresh(Context context, Function1<? super Boolean, Unit> callback) {
        callback.invoke(false);
    }

    public boolean isLogin() {
        return false;
    }

    public boolean isLoggedIn() {
        return false;
    }

    public String getUserId() {
        return null;
    }

    public String getSessionKey() {
        return null;
    }

    public String getToken() {
        return null;
    }

    public String getDeviceId() {
        return null;
    }

    public void putAll(Map<String, String> headers) {
    }
}
