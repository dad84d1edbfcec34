package app.battery.permission;

/**
 * Which kind of settings screen a rule's jump opened. The guide items word their steps after it.
 */
public enum JumpTarget {
    /** The permission's own page: one switch to turn on. */
    TO_PERMISSION_INFO,
    /** A list of apps: find this app, then turn it on. */
    TO_WINDOW_MANAGER,
    /** The app's details page: open its permissions, then the permission. */
    TO_SETTING
}
