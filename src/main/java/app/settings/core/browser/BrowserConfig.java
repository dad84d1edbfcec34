package app.settings.core.browser;

/**
 * Whether web pages open in an outside browser rather than in the app's own web page. The switch
 * comes from the publisher's remote config, which this build cannot reach, so pages stay in the
 * app, as they do when the config has no such entry.
 */
public final class BrowserConfig {
    private BrowserConfig() {
    }

    public static boolean openExternally() {
        return false;
    }
}
