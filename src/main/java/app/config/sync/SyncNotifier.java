package app.config.sync;

/** The broadcast that asks the config SDK to sync now. */
public final class SyncNotifier {
    public static final String ACTION = "app.config.sync.SYNC";
}
