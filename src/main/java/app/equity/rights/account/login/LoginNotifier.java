package app.equity.rights.account.login;

import android.content.Intent;

import app.base.net.SdkFacade;

/** Tells the app that the user is signed in (broadcast in the app's own package). */
public final class LoginNotifier implements Runnable {
    public static final String ACTION = "app.account.action.LOGIN_STATE";

    public static LoginNotifier getInstance() {
        return new LoginNotifier();
    }

    @Override
    public void run() {
        SdkFacade.getContext().sendBroadcast(new Intent(ACTION).setPackage(SdkFacade.getContext().getPackageName()).putExtra("logged_in", true));
    }
}
