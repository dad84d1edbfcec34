/*
 * Step callback whose onResult ignores both its code and its bundle; login installs it as the
 * login callback.
 */
package app.equity.rights.account.login;

import android.os.Bundle;

import app.account.login.core.step.StepCallback;

public final class Call$7
        implements StepCallback {
    @Override
    public void onResult(int i, Bundle bundle) {
    }
}
