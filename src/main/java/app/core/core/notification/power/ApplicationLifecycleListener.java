package app.core.core.notification.power;

/**
 * Whether the battery notification offers its deep-clean button. No remote switch for that entry
 * ships in this tree, so the entry is on whenever the deep clean page is (always).
 */
public final class ApplicationLifecycleListener {
    private ApplicationLifecycleListener() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
