/*
 * When notified as ready, asks the shared TokenRefresher to refresh, passing true.
 */
package app.equity.rights;

import app.auth.session.TokenRefresher;

public final class InitListener implements ListenerHolder.Listener2  {

    @Override
    public void onReady() {
        TokenRefresher.instance.refresh(true);
    }
}
