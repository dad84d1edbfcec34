package app.auth.session;

/**
 * Stand-in for the account SDK's token refresher. Sign-in is refused in this build, so there is
 * no token to refresh: a refresh does nothing.
 */
public final class TokenRefresher {
    public static final TokenRefresher instance = new TokenRefresher();

    public void refresh(boolean force) {
    }
}
