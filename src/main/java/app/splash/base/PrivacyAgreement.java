package app.splash.base;

import android.content.Context;
import android.content.SharedPreferences;

import app.init.core.Call;

/**
 * Keeps the user's answer to the privacy consent. Agreeing tells app.init.core.Call, on which the
 * Application waits to run every module's agreed callback.
 */
public final class PrivacyAgreement implements PrivacyService {
    public static final PrivacyAgreement INSTANCE = new PrivacyAgreement();
    public static final String PREFS = "privacy_agreement";
    public static final String KEY_AGREED = "agreed";

    private PrivacyAgreement() {
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        return prefs(context).getBoolean(KEY_AGREED, false);
    }

    @Override
    public void revokeAgreement(Context context) {
        prefs(context).edit().putBoolean(KEY_AGREED, false).apply();
    }

    @Override
    public void agree(Context context) {
        prefs(context).edit().putBoolean(KEY_AGREED, true).apply();
        Call.INSTANCE.notifyChanged();
    }
}
