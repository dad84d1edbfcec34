package common.app.app.app;

/**
 * Status-bar styles a page can ask for through StatusBarStyleProvider.
 */
public enum AttributionRequester {
    DEFAULT
}
