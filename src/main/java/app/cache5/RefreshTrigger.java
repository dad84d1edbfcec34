/*
 * Reasons a refresh can start, each carrying whether it acts at once and whether it may repeat.
 */
package app.cache5;

public enum RefreshTrigger {
    USER_TAGS_UPDATED(true, true),
    MANUAL_CHECK_APP_UPDATE(true, false),
    MANUAL_SYNC(true, 2),
    INIT(false, 3),
    TRY_TICK(false, 3),
    PERIODIC_TICK(false, 3),
    NETWORK_CHANGED(false, 3),
    APP_FOREGROUND(false, 3),
    MSG_TIMER(true, true),
    APP_BACKGROUND(false, 3);

    public final boolean immediate;
    public final boolean repeatable;

    private RefreshTrigger(boolean z, boolean z2) {
        this.immediate = z;
        this.repeatable = z2;
    }

    // Bit 0 of the mask resets immediate to false; repeatable is always false here.
    private RefreshTrigger(boolean z, int i) {
        // Example: MANUAL_SYNC passes 2, bit 0 is clear, so immediate stays true; INIT passes 3,
        // so immediate becomes false.
        this((i & 1) != 0 ? false : z, false);
    }
}
