package app.ui.core.widget.action;

/** Holds the app's ActionHandler for push notifications; null until one is set. */
public final class ActionRegistry {
    private static volatile ActionHandler handler;

    public static ActionHandler getInstance() { return handler; }

    public static void setInstance(ActionHandler h) { handler = h; }
}
