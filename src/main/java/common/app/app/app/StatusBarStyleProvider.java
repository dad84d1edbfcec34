package common.app.app.app;

/**
 * A page that tells which status-bar style it wants (the paid "my" page asks for the default).
 */
public interface StatusBarStyleProvider {
    AttributionRequester getStatusBarStyle();
}
