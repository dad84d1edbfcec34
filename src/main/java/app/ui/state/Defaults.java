/*
 * Holds one shared DefaultsImpl instance, reached as Defaults.DEFAULTS. ViewConfig reads it in its
 * static initializer.
 */
package app.ui.state;

/**
 * Global defaults.
 */
public interface Defaults {

    public static final DefaultsImpl DEFAULTS = DefaultsImpl.INSTANCE;

    /**
     * Default implementation singleton.
     */
    public static final class DefaultsImpl implements Defaults {
        public static final DefaultsImpl INSTANCE = new DefaultsImpl();
    }
}
