package app.splash.base;

/**
 * A page's choice for the base-page hooks (title-bar type, request mode, load result). NONE turns
 * the feature off, DEFAULT leaves it to the base page, INSTANCE asks for the page's own single
 * instance of it.
 */
public enum UnitResult {
    NONE,
    DEFAULT,
    INSTANCE
}
