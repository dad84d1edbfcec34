/*
 * Forwards debug, warning, error and stack-trace logging to one static Printer that the
 * application assigns. While printer is null, every call is silently dropped. Each method copies
 * the field into a local before testing it. That way a concurrent reassignment to null between the
 * check and the call cannot cause a NullPointerException.
 */
package app.ui.common;

public class Logger {
    public static Printer printer;

    public static void debug(String key, String tmpl, Object... args) {
        Printer current = printer;
        if (current != null) {
            current.d(key, tmpl, args);
        }
    }

    public static void warn(String key, String tmpl, Object... args) {
        Printer current = printer;
        if (current != null) {
            current.w(key, tmpl, args);
        }
    }

    public static void error(String key, String tmpl, Object... args) {
        Printer current = printer;
        if (current != null) {
            current.e(key, tmpl, args);
        }
    }

    public static void printErrStackTrace(String tag, Throwable e, String format, Object... args) {
        Printer current = printer;
        if (current != null) {
            current.printErrStackTrace(tag, e, format, args);
        }
    }

    /**
     * Gets the arguments unchanged. Logger passes its two leading strings by position, so an
     * implementation receives the key in its first parameter.
     */
    public interface Printer {

        void d(String tmpl, String key, Object... args);

        void w(String tmpl, String key, Object... args);

        void e(String tmpl, String key, Object... args);

        void printErrStackTrace(String tag, Throwable e, String format, Object... args);
    }

}
