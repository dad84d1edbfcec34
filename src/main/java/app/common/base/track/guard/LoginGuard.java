package app.common.base.track.guard;

import android.content.Context;

import app.equity.rights.account.login.Call;

/** Skips a sign-in check while a one-tap sign-in is under way. */
public final class LoginGuard {
    public static final LoginGuard INSTANCE = new LoginGuard();

    public boolean shouldSkip(Context context) {
        return Call.inProgress;
    }
}
